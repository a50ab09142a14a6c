/*
 * Composable that shows the localized phone-number caption with the user's phone number, taken
 * from the SignUpState captured when the object was built.
 */
package signup.ui

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.signup.SignUpState
import styled.Styled

internal class PhoneLabelContent(
    private val uiState: SignUpState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Styled.RegularTextType(label = stringResource(R.string.pura_phone_number), value = uiState.user.phoneNumber)
    }
}
