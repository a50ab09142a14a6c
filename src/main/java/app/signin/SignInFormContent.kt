/*
 * Lays out the phone part of the sign-in form: a country phone field bound to the number and dial
 * code in UI state, then an animated error message shown only while the phone number is in error.
 * Edits are not stored here; they go to onSubmit, and the caller applies them.
 */
package app.signin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.search.StyledText
import app.coroutine.state.MiscUtils
import app.country.CountryItem
import app.ui.signin.SignInUiState
import app.ui2.CountryPhoneField

@Composable
fun ColumnScope.SignInFormContent(
    uiState: SignInUiState,
    onSubmit: (String, String, Boolean) -> Unit,
) {
    CountryPhoneField(
        value = uiState.phoneNumber.value,
        onValueChange = { phone, dialCode -> onSubmit(phone, dialCode, true) },
        dialCodeValue = uiState.phoneNumberCode.value,
        countries = CountryItem.UnitedArabEmirates,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        shape = RoundedCornerShape(8),
        isError = uiState.phoneNumber.isError,
        modifier = Modifier
            .fillMaxWidth(),
    )
    AnimatedVisibility(
        visible = uiState.phoneNumber.isError,
    ) {
        StyledText(
            text = MiscUtils.validationErrorText(uiState.phoneNumber),
        )
    }
}
