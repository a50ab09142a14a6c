/*
 * Holds a facility screen's error and success display state, defaulting to no messages shown.
 */
package app.booking

data class SelectFacilityUIState(
    val errorMessage: String = "",
    val isShowError: Boolean = false,
    val isShowSuccess: Boolean = false,
    val errorTitle: String = "Error",
)
