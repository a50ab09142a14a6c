package ae.torvevik.pura.ui.screen.signup

import app.navigation2.Screen

/**
 * What a sign-up call gave, as the sign-up screen receives it: through the event channel for a
 * sign-up with the app's own account, through the error channel for a UAE Pass sign-up.
 */
sealed interface SignUpOutcome : Screen.SignUp.SignUpStatus, UiError {
    /** The account exists; [loginValue] is the mobile number that verifies it. */
    data class Success(val loginValue: String) : SignUpOutcome

    /** The server refused the sign-up, or could not be reached; [message] says why. */
    data class Failure(val message: String?) : SignUpOutcome
}
