/*
 * Pairs an address id with the current date, passed as a String.
 */
package domain.model.request

data class WareHouseDatesRequest(
    val addressId: Int,
    val currentDate: String,
)
