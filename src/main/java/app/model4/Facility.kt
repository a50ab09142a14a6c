/*
 * Describes a facility by its id, name, address, icon and distance text, with latitude and
 * longitude as doubles.
 */
package app.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the type name kotlinx.serialization records for this class instead of the Kotlin
 * class name.
 */
@Serializable
@SerialName("ae.torvevik.vcp.domain.model.reponse.Facility")
data class Facility(
    val facilityId: Long,
    val facilityName: String,
    val facilityAddress: String,
    val facilityIcon: String,
    val distance: String,
    val lat: Double,
    val long: Double,
)
