/*
 * Describes one assigned challenge as decoded with kotlinx.serialization. Most JSON keys match the
 * property names; the two names and the Arabic description are mapped from differently named keys.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name sets the type's serial identity, not any field key. The property
 * arDecription is read from and written to the key "arDescription".
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.AssignedChallengeResponse")
data class AssignedChallengeResponse(
    val challengeTypeId: String,
    @SerialName("ar_challenge_name")
    val arChallengeName: String?,
    @SerialName("challenge_name")
    val challengeName: String,
    val startDate: String,
    val endDate: String,
    val challengeType: String,
    val threshold: Int,
    @SerialName("arDescription")
    val arDecription: String?,
    val description: String?,
    val totalPotentialFitcoins: Int,
    val totalUserAssigned: Int
)
