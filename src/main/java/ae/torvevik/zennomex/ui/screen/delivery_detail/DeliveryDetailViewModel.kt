/*
 * Holds the delivery checkout state and turns it into repository calls. The slot selectors write
 * the chosen date and time into the state; getWareHouseTimeSlots reads the chosen date and the
 * warehouse id from it, and paymentConfirmation builds its whole request from it. So a date is
 * chosen before its time slots load, and a time slot before confirming. Results go out on
 * rendezvous channels, whose send waits until the screen collects, and loading is cleared only
 * after that.
 */
package ae.torvevik.zennomex.ui.screen.delivery_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import delivery.DeliveryDetailUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import m0.PaymentRepository
import m0.PrescriptionRepository
import domain.model.request.PaymentConfirmationRequest
import domain.model.request.WareHouseTimeSlotRequest
import app.model2.CheckPaymentStatusResponse
import result.Result

class DeliveryDetailViewModel(
    private val repo: PrescriptionRepository,
    private val paymentRepo: PaymentRepository,
    val userRepository: SessionStore,

    ) : ViewModel() {
    /**
     * The single state every step here reads and updates with copy, so each update leaves the
     * other fields as they were.
     */
    val _checkoutState = MutableStateFlow(value = DeliveryDetailUiState())
    private val _deliveryEvents = Channel<DeliveryState>()
    private val _paymentEvents = Channel<PaymentState>()
    private val _confirmationEvents = Channel<OrderConfirmationState>()
    /**
     * Public with no flow of its own, so the screen receives warehouse slot results from this
     * channel directly.
     */
    val _warehouseEvents = Channel<WareHouseTimeSlotState>()

    val deliveryEvents = _deliveryEvents.receiveAsFlow()
    val paymentFlow = _paymentEvents.receiveAsFlow()
    val confirmationFlow = _confirmationEvents.receiveAsFlow()

    /** The checkout state under the name the delivery screen's handlers use. */
    val checkoutState: MutableStateFlow<DeliveryDetailUiState> get() = _checkoutState
    /** The repositories under the names the delivery screen's loaders use. */
    val deliveryRepository: PrescriptionRepository get() = repo
    val paymentRepository: PaymentRepository get() = paymentRepo
    /** Where PaymentProcess sends the created card payment (read as [paymentFlow]). */
    val paymentEvents: Channel<PaymentState> get() = _paymentEvents
    /** Where PaymentStatusCheck sends the card payment's status once the payment page is done. */
    val paymentStatusEvents = Channel<Result<CheckPaymentStatusResponse>>()


    fun getWareHouseTimeSlots() {
        // The warehouse id is read when the call is made, but the date slot is read only once the
        // coroutine runs.
        val warehouseId = _checkoutState.value.wareHouseDatesResponse.warehouseId
        viewModelScope.launch {
            val result = repo.getWareHouseTimeSlots(
                WareHouseTimeSlotRequest(
                    _checkoutState.value.selectedDateSlot,
                    warehouseId
                )
            )
            // Channel() has no buffer, so this send waits until the screen receives the result,
            // and isLoading turns false only after that.
            _warehouseEvents.send(
                result
            )
            _checkoutState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * errorTitle is left as it is; the next showError overwrites it.
     */
    fun clearMessage() {
        _checkoutState.update {
            it.copy(
                isShowError = false,
                errorMessage = ""
            )
        }
    }

    fun paymentConfirmation() {

        viewModelScope.launch {

            // Set before the request is built, so the screen shows loading for the whole
            // confirmation.
            _checkoutState.update {
                it.copy(
                    isLoading = true
                )
            }
            // With no selected address the fee is 0, so only the items' amount decides the payment
            // type and the total.
            val deliveryFee = _checkoutState.value.selectedAddress?.deliveryFee ?: 0

            // The fee is added to the subtotal, and a missing prescription counts as 0. No prescription and fee 0
            // gives 0F, so the id is 3. No prescription and fee 15 gives the selected type id + 1.
            // A prescription with grandTotal 0 also gives 3.
            val paymentTypeId = if (
                ((_checkoutState.value.prescription?.subTotal ?: 0F) + deliveryFee.toFloat()) == 0F
            ) 3 else _checkoutState.value.paymentType.id + 1

            // The medications' sum plus fee (the total the screen shows), for example 40.5 + 10 =
            // 50.5, sent as "50.5". A missing prescription counts as 0.
            val totalPrice =
                (_checkoutState.value.prescription?.sumMedications()?.toFloat() ?: 0F) + deliveryFee.toFloat()
            val addressId = _checkoutState
                .value.selectedAddress?.id ?: 0
            // A date slot that ends in "T" loses it; one without a trailing "T" passes through
            // unchanged.
            val appointmentDate =
                _checkoutState.value.selectedDateSlot.removeSuffix("T")
            // A time slot such as "T10:30:00Z" is sent as "10:30:00".
            val fromTimestamp =
                _checkoutState.value.selectedTimeSlot.removePrefix("T").removeSuffix("Z")
            val wareHouseId =
                _checkoutState.value.wareHouseDatesResponse.warehouseId
            val deliveryFeeValue = deliveryFee.toDouble()
            val prescriptionImage = _checkoutState.value.prescriptionId
            // With no prescription the request carries an empty medication list.
            val list = _checkoutState.value.prescription?.medications ?: listOf()

            // A missing prescription sends 0 for both the patient and the task.
            val patientId = _checkoutState.value.prescription?.patientId ?: 0
            val idTask = _checkoutState.value.prescription?.taskId ?: 0

            // Arguments are passed by position, so their order must match
            // PaymentConfirmationRequest's constructor.
            val paymentData = PaymentConfirmationRequest(
                addressId,
                wareHouseId,
                appointmentDate,
                deliveryFeeValue,
                fromTimestamp,
                prescriptionImage,
                true,
                list.toMutableList(),
                patientId,
                paymentTypeId,
                idTask,
                totalPrice.toString()
            )
            val result = paymentRepo.paymentConfirmation(paymentData)
            // Like the slot results, this waits for the screen to receive it before isLoading is
            // reset.
            _confirmationEvents.send(
                result
            )
            _checkoutState.update {
                it.copy(
                    isLoading = false
                )
            }
        }
    }

    /**
     * With no action, the error title becomes empty.
     */
    fun showError(message: String, action: String? = null) {
        _checkoutState.update {
            it.copy(
                isShowError = true,
                errorMessage = message,
                errorTitle = action ?: ""
            )
        }
    }

    fun selectDateSlot(dateSlot: String) {
        _checkoutState.update {
            it.copy(
                selectedDateSlot = dateSlot
            )
        }
    }

    fun selectTimeSlot(timeSlot: String) {
        _checkoutState.update {
            it.copy(
                selectedTimeSlot = timeSlot
            )
        }
    }

}
