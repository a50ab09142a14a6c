/*
 * Shows the email field's validation error text inside an animated scope, as the email counterpart
 * of the phone version.
 */
package app.forgotpassword

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.coroutine.state.validationErrorText
import forgetpassword.ForgetPasswordState
import app.validation.ErrorText

@Composable
fun AnimatedVisibilityScope.AnimatedSecondOptionContent(state: ForgetPasswordState) {
    ErrorText(text = validationErrorText(state.email))
}
