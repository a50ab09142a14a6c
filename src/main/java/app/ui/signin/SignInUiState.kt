package app.ui.signin

/**
 * The sign-in form state under the name the sign-in view model and its parts use; one class with
 * [r7.SignInUIState].
 */
typealias SignInUiState = r7.SignInUIState
