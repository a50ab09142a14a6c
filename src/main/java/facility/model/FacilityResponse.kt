package facility.model

import kotlinx.serialization.Serializable

/**
 * A Facility response data class.
 *
 * @property facilityId -> Id of the facility.
 * @property facilityName -> Name of the facility.
 * @property facilityAddress -> Address of the facility.
 * @property facilityIcon -> Facility icon.
 * @property distance -> Distance to the facility.
 * @property lat -> Latitude of the facility
 * @property long -> Longitude of the facility
 */

@Serializable
data class FacilityResponse(
    val facilityId: Long,
    val facilityName: String,
    val facilityAddress: String,
    val facilityIcon: String,
    val distance: String,
    val lat: Double,
    val long: Double,
)
