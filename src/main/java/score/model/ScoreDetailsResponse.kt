/*
 * Serializable pair of Float scores carried inside DortaViaResponse.
 */
package score.model

import kotlinx.serialization.Serializable

@Serializable
data class ScoreDetailsResponse(
    val hsDortaVia: Float,
    val potentialHs: Float
)
