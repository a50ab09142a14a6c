/*
 * Wraps a single SnapshotOverviewDto read from the JSON key monthlyOverview.
 */
package widget

import kotlinx.serialization.Serializable

@Serializable
data class WidgetSnapshotResponse(
    val monthlyOverview: SnapshotOverviewDto
)
