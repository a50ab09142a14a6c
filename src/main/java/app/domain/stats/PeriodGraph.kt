/*
 * Pairs one average value with a persistent list of graph items for a period.
 */
package app.domain.stats

import app.health2.GraphItem
import app.persistent.PersistentList

data class PeriodGraph(
    val average: Float,
    val graphItems: PersistentList<GraphItem>
)
