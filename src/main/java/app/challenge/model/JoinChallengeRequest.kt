/*
 * Wraps the one challenge identifier sent as the body of a join request.
 */
package app.challenge.model

import kotlinx.serialization.Serializable

@Serializable
data class JoinChallengeRequest(
    val challengeId: String
)
