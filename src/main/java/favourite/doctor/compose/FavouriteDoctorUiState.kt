package favourite.doctor.compose

/**
 * What the favourite doctors screen shows besides the list: the loading overlay, the message
 * dialog (a message is shown while clearToken is set) and the empty state.
 */
data class FavouriteDoctorUiState(
    val isLoading: Boolean = false,
    val message: String = "",
    val clearToken: Boolean = false,
    val showEmpty: Boolean = false,
) {
    val showMessage: Boolean get() = clearToken
}
