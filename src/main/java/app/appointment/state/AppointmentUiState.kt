/*
 * Immutable loading and error-dialog state for an appointment screen.
 */
package app.appointment.state

data class AppointmentUiState(
    val isLoading: Boolean = false,
    val isShowError: Boolean = false,
    val errorMessage: String = ""
) {
    /**
     * Copies the state with both error fields replaced and isLoading kept as it was.
     */
    fun withErrorMessage(isShowError: Boolean, errorMessage: String) =
        copy(isShowError = isShowError, errorMessage = errorMessage)
}
