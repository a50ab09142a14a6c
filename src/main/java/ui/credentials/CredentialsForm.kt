package ui.credentials

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ed.f_2
import app.mapping.v0_2
import app.ui2.s0_2
import signin.uistate.SignInUaeUiState
import xc.q_2

/**
 * CredentialsForm
 *
 * Shows the phone input with its country code picker and, below it, the phone error text.
 */
class CredentialsForm(
    val formState: SignInUaeUiState,
    val onValueChange: (String, String, Boolean) -> Unit,
) : () -> Unit {

    @Composable
    override fun invoke() {
        // Keyed on onValueChange, so a new logger is created only when that callback changes;
        // otherwise the same instance is reused across recompositions.
        val valueChangeLogger = remember(onValueChange) { ValueChangeLogger(onValueChange) }

        s0_2.a(
            modifier = g_2.g(Modifier),
            leadingIconPosition = f_2.a(8),
            defaultSelectedCountry = j0.a_2.UnitedArabEmirates,
            countryValue = formState.phoneNumber.value,
            dialCodeValue = formState.phoneNumberCode.value,
            onValueChange = valueChangeLogger,
            textStyle = v0_2(3, 0, 27),
            isError = formState.phoneNumber.isError
        )

        // The error text is visible only while phoneNumber.isError is true, the same flag passed
        // to the input.
        androidx.compose.animation.a_2.b(
            q_2.a,
            visible = formState.phoneNumber.isError
        ) {
            PhoneFieldContent(formState).invoke(scope = this)
        }
    }
}
