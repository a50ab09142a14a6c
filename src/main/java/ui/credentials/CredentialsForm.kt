/*
 * Binds the phone number and dial code from formState to CountryPhoneField. Every edit goes
 * through a remembered ValueChangeLogger, which logs it and then calls onValueChange. While
 * formState.phoneNumber.isError is true, PhoneFieldContent renders inside AnimatedVisibility using
 * that block's scope.
 */
package ui.credentials

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.country.CountryItem
import app.ui2.CountryPhoneField
import signin.uistate.SignInUaeUiState

/**
 * CredentialsForm
 *
 * Shows the phone input with its country code picker and, below it, the phone error text.
 */
class CredentialsForm(
    val formState: SignInUaeUiState,
    val onValueChange: (String, String, Boolean) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Keyed on onValueChange, so recompositions reuse one logger until the callback changes.
        val valueChangeLogger = remember(onValueChange) { ValueChangeLogger(onValueChange) }

        // The pair puts dialCode first and number second and always passes true. ValueChangeLogger
        // therefore hands dialCode to onValueChange as its first argument.
        CountryPhoneField(
            modifier = Modifier.fillMaxWidth(),
            countries = CountryItem.UnitedArabEmirates,
            value = formState.phoneNumber.value,
            dialCodeValue = formState.phoneNumberCode.value,
            onValueChange = { number, dialCode -> valueChangeLogger(dialCode to number, true) },
            isError = formState.phoneNumber.isError
        )

        AnimatedVisibility(visible = formState.phoneNumber.isError) {
            PhoneFieldContent(formState).invoke(scope = this)
        }
    }
}
