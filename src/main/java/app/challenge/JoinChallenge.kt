/*
 * Pairs a challenge id with its joined flag.
 */
package app.challenge

data class JoinChallenge(
    val id: String,
    val hasJoined: Boolean
)
