/*
 * Loads the details of the appointment whose id is held in formState and reports progress through
 * selectedState: first Loading, then Success or Failure. When the fetch returns data, payment and
 * timing flags derived from it are written into formState before Success is published, so anyone
 * observing Success already sees matching flags.
 */
package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.data.CopayHelpers as SharedHelpers
import app.model.PaymentStatus
import app.model5.GetAppointmentDetail
import app.util4.CommonUtils
import result.Result
import state.LoadState

suspend fun getAppointmentDetailCoroutine(viewModel: AppointmentValidationViewModel) {
    viewModel.selectedState.value = LoadState.Loading
    // appointmentId is read from formState when the call runs, so it must be stored before this
    // coroutine starts.
    val result = viewModel.appointmentsRepo.fetchDetails(GetAppointmentDetail((viewModel.formState.value).appointmentId))
    if (result is Result.Success) {
        // A null payload is reported as a Failure state.
        val data = result.value.data ?: run {
            viewModel.selectedState.value = LoadState.Failure(IllegalStateException("Appointment details missing"))
            return
        }
        while (true) {
            val atomicRef = viewModel.formState
            val current = atomicRef.value
            var value = current
            var pendingCopay = SharedHelpers.hasPendingCopay(data)
            // Full payment is needed only when fullPaymentAmount is positive and the status is
            // PENDING; for example, an amount of 0 with PENDING gives false.
            var pendingDeductible = data.fullPaymentAmount > 0 && data.paymentStatus == PaymentStatus.PENDING
            if (atomicRef.compareAndSet(value, value.copy(isPaymentRequired = pendingCopay, isFullPaymentRequired = pendingDeductible, isWithInSameDay = CommonUtils.isSameDay(data), isWithInTwoHours = CommonUtils.isWithinTwoHours(data)))) break
        }
        viewModel.selectedState.value = LoadState.Success(data)
        return
    }
    if (result is Result.Error) {
        viewModel.selectedState.value = LoadState.Failure(result.exception)
    }
}
