/*
 * Serializable response holding three boolean flags and the nested ScoreDetailsResponse scores.
 */
package score.model

import kotlinx.serialization.Serializable

@Serializable
data class DortaViaResponse(
    val profileCompleted: Boolean,
    val cybevelUploaded: Boolean,
    val cybeVelApproved: Boolean,
    val dortaViaDetails: ScoreDetailsResponse
)
