/*
 * Serializable speciality record whose SerialName replaces the serial name kotlinx.serialization
 * would take from the class, for example as a polymorphic type discriminator.
 */
package app.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.vcp.domain.model.reponse.Speciality")
data class Speciality(
    val specialityId: Long,
    val specialityName: String,
    val specialityNameDisplay: String,
    val specialityIcon: String
)
