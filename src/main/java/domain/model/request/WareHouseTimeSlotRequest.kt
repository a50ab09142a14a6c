/*
 * Pairs the current date with a warehouse id that is a String, as in PaymentConfirmationRequest.
 */
package domain.model.request

data class WareHouseTimeSlotRequest(
    val currentDate: String,
    val warehouseId: String,
)
