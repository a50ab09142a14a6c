package app.quatelio

import app.persistent.a_2

/**
 * Summary entries and per-date graph points are held as separate collections.
 */
data class BloodMarkerGraphData(
    val summery: a_2<BloodMarkerSummaryGraph>,
    val graphData: a_2<BloodMarkerGraph>,
)
