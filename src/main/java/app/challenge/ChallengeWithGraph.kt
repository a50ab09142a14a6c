package app.challenge

import app.goal.DurationType
import app.health2.GraphItem
import kotlinx.collections.immutable.PersistentList

/**
 * An ongoing challenge with the daily progress graph the home challenge widget draws under it;
 * [durationType] is the span the graph covers.
 */
data class ChallengeWithGraph(
    val onGoingChallenge: OnGoingChallenge,
    val durationType: DurationType,
    val graph: PersistentList<GraphItem>,
)
