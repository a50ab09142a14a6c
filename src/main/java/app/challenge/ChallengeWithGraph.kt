package app.challenge

import app.health2.GraphItem
import app.persistent.PersistentList
import duration.DurationType

/**
 * Pairs an ongoing challenge with graph points for the given durationType.
 */
data class ChallengeWithGraph(
    val onGoingChallenge: OnGoingChallenge,
    val durationType: DurationType,
    val results: PersistentList<GraphItem>
)
