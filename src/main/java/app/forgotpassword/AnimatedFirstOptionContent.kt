/*
 * Shows the phone number field's validation error text inside an animated scope, while the
 * caller's AnimatedVisibility decides when it appears.
 */
package app.forgotpassword

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.coroutine.state.validationErrorText
import forgetpassword.ForgetPasswordState
import app.validation.ErrorText

@Composable
fun AnimatedVisibilityScope.AnimatedFirstOptionContent(state: ForgetPasswordState) {
    ErrorText(text = validationErrorText(state.phoneNumber))
}
