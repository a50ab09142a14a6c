/*
 * Links a persistent list of date strings to one warehouse, named by its string id.
 */
package app.model2

import app.persistent.PersistentList

data class WareHouseDates(
    val dates: PersistentList<String>,
    val warehouseId: String
)
