/*
 * Holds the challenge summary: coin total, join and new-user flags, streak, and immutable lists of
 * ongoing and completed challenges.
 */
package app.challenge

import app.persistent.PersistentList

data class ActiveChallengeData(
    val achievingPotential: Int,
    val totalFitCoins: Int?,
    val isJoinEnable: Boolean,
    val isNewUser: Boolean,
    val streak: Int,
    val ongoing: PersistentList<OnGoingChallenge>,
    val completed: PersistentList<CompletedChallenge>
)
