/*
 * Holds two persistent lists: summary entries and dated marker readings with tips.
 */
package app.quatelio

import app.persistent.PersistentList


data class BloodMarkerGraphData(
    val summery: PersistentList<BloodMarkerSummaryGraph>,
    val graphData: PersistentList<BloodMarkerGraph>,
)
