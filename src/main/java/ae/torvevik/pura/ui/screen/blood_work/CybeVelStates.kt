package ae.torvevik.pura.ui.screen.blood_work

import app.persistent.PersistentList
import app.quatelio.BloodMarkerGraphData
import kotlinx.collections.immutable.ImmutableList
import quatelio.BloodMarker
import quatelio.QuateLioDocument
import quatelio.QuateLioHistory
import state.LoadState

/*
 * What CybeVelViewModel's states hold: the markers that have trends, the selected marker's trend
 * (null until one is picked), the uploaded reports, and the last upload (null when no dialog shows).
 */

typealias BloodMarkersWithGraph = ImmutableList<BloodMarker>

typealias CybeVelResultsState = LoadState<BloodMarkerGraphData>

typealias CybeVelHistoryState = PersistentList<QuateLioHistory>

typealias CybeVelDetailState = LoadState<QuateLioDocument>
