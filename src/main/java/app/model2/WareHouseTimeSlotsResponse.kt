/*
 * Holds slot strings in a persistent list alongside an hours count that may be null.
 */
package app.model2

import app.persistent.PersistentList

data class WareHouseTimeSlotsResponse(
    val availableSlots: PersistentList<String>,
    val hours: Long?
)
