// Part of the backend stand-in (see BackendStub.kt): stands in for the telehealth API's patient
// registration (`vcp-v2/api/patient/...`, api2/PatientApi.kt): checking the signed-in user's patient
// record, the insurance companies of the health-care form and creating the patient (multipart, with
// the Emirates ID scan).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Keeps each user's telehealth patient record. Until the user registers, get-details answers with
 * what the account knows (no patient id, not a SEHA user). Creating one stores the form's fields
 * and the scan; the new patient waits for verification ([verify], what the health authority's
 * check does) before the app enables telehealth.
 */
class VcpPatientService(private val accounts: AccountService, seed: SeedData) {

    /** One registered patient: the create form's fields, the scan's name and size, and whether verified. */
    class Patient(val id: String, val fields: Map<String, String>, val scanName: String, val scanSize: Int) {
        var verified = false
    }

    private val insurers = seed.section("vcpPatient").list("insurers")
    private val patients = HashMap<String, Patient>()
    private var nextId = 70001

    fun register(stub: BackendStub) {
        stub.route("POST", "/vcp-v2/api/patient/get-details") { call -> details(call) }
        stub.route("GET", "/vcp-v2/api/patient/insurance/details") { StubReply(JsonArray(insurers), null) }
        stub.route("POST", "/vcp-v2/api/patient/create") { call -> create(call) }
    }

    /** The user's patient record as kept (for tests), or null before registration. */
    fun patient(phoneOrEmail: String): Patient? =
        accounts.user(phoneOrEmail)?.get("id")?.let { id -> patients[(id as kotlinx.serialization.json.JsonPrimitive).content] }

    /** Marks the user's registered patient verified, as the health authority's check does. */
    fun verify(phoneOrEmail: String) {
        (patient(phoneOrEmail) ?: throw IllegalStateException("$phoneOrEmail has no patient")).verified = true
    }

    private fun details(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        val patient = patients[user.id]
        return StubReply(if (patient == null) unregistered(user) else registered(patient))
    }

    /** The account's birth date (dd-MM-yyyy or yyyy-MM-dd) in the patient API's form, dd/MM/yyyy. */
    private fun patientDate(dob: String?): String = dob.orEmpty().split('-').let { parts ->
        if (parts.size != 3) dob.orEmpty() else (if (parts[0].length == 4) parts.reversed() else parts).joinToString("/")
    }

    /** The account's own details: no patient id, so the app offers the registration. */
    private fun unregistered(user: StubUser): JsonObject = buildJsonObject {
        put("patientId", "")
        put("emiratesId", user.identificationNo)
        put("givenName", user.fullName.substringBefore(' '))
        put("familyName", user.fullName.substringAfter(' ', ""))
        put("mobileNo", user.mobile)
        put("email", user.email)
        put("dateOfBirth", patientDate(user.dob))
        put("isSehaUser", false)
        put("isSehaVerified", false)
    }

    private fun registered(patient: Patient): JsonObject = buildJsonObject {
        val f = patient.fields
        put("patientId", patient.id)
        put("emiratesId", f["emiratesId"].orEmpty())
        put("givenName", f["fName"].orEmpty())
        put("familyName", f["lName"].orEmpty())
        put("mobileNo", f["mobile"].orEmpty())
        put("email", f["email"].orEmpty())
        put("gender", f["gender"].orEmpty())
        put("dateOfBirth", patientDate(f["dob"]))
        put("maritalStatus", f["maritalStatus"].orEmpty())
        put("language", f["languageCode"].orEmpty())
        put("isSehaUser", true)
        put("isSehaVerified", patient.verified)
        put("addressDetails", buildJsonObject {
            put("district", f["addCity"].orEmpty().trim())
            put("state", f["addState"].orEmpty().trim())
            put("country", f["addCountry"].orEmpty())
        })
        put("insuranceDetails", buildJsonObject { put("insuranceCompanyName", f["insuranceCompanyName"].orEmpty()) })
    }

    /**
     * Creates the user's patient from the multipart form; the scan and the [REQUIRED] parts are
     * required (the account's Emirates ID and birth date stand in for blank ones).
     */
    private fun create(call: StubCall): StubReply {
        val user = accounts.requireUser(call)
        if (patients.containsKey(user.id)) throw StubHttpError(409, "You are already registered")
        val parts = call.multipart()
        val scan = parts.firstOrNull { it.fileName != null } ?: throw StubHttpError(400, "The Emirates ID scan is required")
        val fields = parts.filter { it.fileName == null }.associate { it.name to it.text() }.toMutableMap()
        // The form sends what the app's profile holds; the Emirates ID and the birth date the
        // account has (as get-details reports them before registration) fill in blank ones.
        if (fields["emiratesId"].isNullOrBlank()) fields["emiratesId"] = user.identificationNo
        if (fields["dob"].isNullOrBlank()) user.dob?.let { fields["dob"] = it }
        for (name in REQUIRED) if (fields[name].isNullOrBlank()) throw StubHttpError(400, "$name is required")
        val patient = Patient((nextId++).toString(), fields, scan.fileName!!, scan.data.size)
        patients[user.id] = patient
        return StubReply(registered(patient), "Your details were sent for verification")
    }

    private companion object {
        val REQUIRED = listOf("emiratesId", "fName", "fullName", "mobile", "email", "gender", "dob", "maritalStatus", "insuranceCompanyName")
    }
}
