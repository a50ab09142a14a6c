package api2

/**
 * The telehealth side of the pharmacy login. VCPAuthRepoImp is handed it, but the login itself
 * goes through the pharmacy API (PharmacyApi.vcpLogin), so it declares no endpoint.
 */
interface VcpAuthApi
