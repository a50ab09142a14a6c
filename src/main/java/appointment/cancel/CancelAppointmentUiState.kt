package appointment.cancel

import app.common.TextFieldState

/**
 * The cancel-appointment sheet's state: the appointment being cancelled, the reason typed or
 * picked, whether the cancel is in progress, and the error and success dialogs.
 */
data class CancelAppointmentUiState(
    val appointmentId: Long = 0L,
    val cancelReason: TextFieldState = TextFieldState(),
    val isLoading: Boolean = false,
    val isShowError: Boolean = false,
    val errorMessage: String = "",
    val showSuccessDialog: Boolean = false,
    val successMessage: String = "",
)
