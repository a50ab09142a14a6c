/*
 * Holds the immutable state of the delivery-details screen: loading and message flags, the chosen
 * address, date, time slot and payment type, and the warehouse's available dates and time slots.
 * Every field has a default, so an empty state needs no arguments, and as a data class it can be
 * updated with copy. selectSortedList decides which warehouse list is shown from chooseType.
 */
package delivery

import app.model2.Address
import app.model2.Prescription
import app.model2.WareHouseDates
import app.model2.WareHouseTimeSlotsResponse
import app.persistent.PersistentList
import app.persistent.persistentListOf
import selection.ChooseType
import payment.PaymentMethod

data class DeliveryDetailUiState(

    val isLoading: Boolean = false,
    val errorMessage: String = "New",
    val successMessage: String = "New",
    val successTitle: String = "New",
    val isShowError: Boolean = false,
    val isShowSuccess: Boolean = false,
    val errorTitle: String = "Error",
    val prescriptionId: Int = 0,
    val transactionID: String = "",
    /** The placed order's number (the confirmation's zennomexOrderNumber), for the order-placed summary. */
    val orderNumber: String = "",
    val selectedAddress: Address? =null,
    val selectedTimeSlot: String = "",
    val selectedDateSlot: String = "",
    val timeInterval: Long = 0,
    val prescription: Prescription? = null,
    val wareHouseDatesResponse: WareHouseDates = WareHouseDates(warehouseId = "1", dates = persistentListOf()),
    val wareHouseTimeSlotsResponse: WareHouseTimeSlotsResponse = WareHouseTimeSlotsResponse(persistentListOf(), 2L),
    val paymentType: PaymentMethod = PaymentMethod.CASH,
    val chooseType: ChooseType = ChooseType.CHOOSE_TIME,
    val sortedTimeList: PersistentList<String> = persistentListOf(),
    val sortedDateList: PersistentList<String> = persistentListOf()
) {
    /**
     * Returns the warehouse dates when chooseType is CHOOSE_DATE, and the available time slots for
     * any other value, such as the default CHOOSE_TIME; sortedTimeList and sortedDateList are not
     * read here.
     */
    fun selectSortedList(): PersistentList<String> {
        return if(chooseType==ChooseType.CHOOSE_DATE){
            wareHouseDatesResponse.dates
        }else{
            // With the defaults, this returns the empty list from the default time-slots response.
            wareHouseTimeSlotsResponse.availableSlots
        }
    }
}
