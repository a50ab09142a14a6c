package uistate

/**
 * What the prescriptions screen shows around its list: whether the user is signed in, whether an
 * accept or e-mail request is running, and the search text with its visibility.
 */
data class PrescriptionScreenState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val searchText: String = "",
    val showSearch: Boolean = false,
)
