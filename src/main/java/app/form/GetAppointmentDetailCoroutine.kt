package app.form

import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import app.data.CopayHelpers as SharedHelpers
import app.model.PaymentStatus
import app.model5.GetAppointmentDetail
import app.util2.AppUtils
import app.util4.CommonUtils
import result.Result
import state.LoadState

suspend fun getAppointmentDetailCoroutine(viewModel: AppointmentValidationViewModel) {
    // Loading is published before the request, so observers see it for the whole call.
    viewModel.selectedState.value = LoadState.Loading
    // Uses the appointmentId in formState at the time of the call.
    val result = viewModel.appointmentsRepo.fetchDetails(GetAppointmentDetail((viewModel.formState.value).appointmentId))
    if (result is Result.Success) {
        val appointment = result.value
        // A null payload is reported as a Failure state.
        if (appointment.data == null) {
            viewModel.selectedState.value = LoadState.Failure(IllegalStateException("Appointment details missing"))
            return
        }
        while (true) {
            val atomicRef = viewModel.formState
            val current = atomicRef.value
            var value = current
            var pendingCopay = SharedHelpers.hasPendingCopay(appointment.data ?: AppUtils.sampleAppointment())
            val data = appointment.data
            val appointment3 = data ?: AppUtils.sampleAppointment()
            // Pending only when fullPaymentAmount is positive and paymentStatus is PENDING. For
            // example, 0 with PENDING gives false.
            var pendingDeductible = appointment3.fullPaymentAmount > 0 && appointment3.paymentStatus == PaymentStatus.PENDING
            // A retry recomputes all four flags from the same fetched data.
            if (atomicRef.compareAndSet(value, value.copy(isPaymentRequired = pendingCopay, isFullPaymentRequired = pendingDeductible, isWithInSameDay = CommonUtils.isSameDay(data ?: AppUtils.sampleAppointment()), isWithInTwoHours = CommonUtils.isWithinTwoHours(data ?: AppUtils.sampleAppointment())))) break
        }
        // Success is published only after the flags are stored.
        viewModel.selectedState.value = LoadState.Success(appointment.data ?: AppUtils.sampleAppointment())
        return
    }
    // A result that is neither Success nor Error leaves selectedState at Loading.
    if (result is Result.Error) {
        viewModel.selectedState.value = LoadState.Failure(result.exception)
    }
}
