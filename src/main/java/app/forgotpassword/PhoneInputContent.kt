/*
 * Renders a phone field limited to the United Arab Emirates entry, with an animated error message
 * below it when the phone number state is flagged as an error. Each edit sends the country code,
 * the number and a flag to the caller's callback through a logger. The flag shows whether the
 * joined code and number pass the platform's global phone number check.
 */
package app.forgotpassword

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.country.CountryItem
import app.ui2.CountryPhoneField
import android.telephony.PhoneNumberUtils
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType
import forgetpassword.ForgetPasswordState

@Composable
fun ColumnScope.PhoneInputContent(onValueChange: (String, String, Boolean) -> Unit, state: ForgetPasswordState) {
    // Remembered per callback, so the wrapper is rebuilt only when onValueChange changes.
    val logger = remember(onValueChange) { ValueChangeLogger(onValueChange) }
    // Code and number are joined with no separator for the check: for example, code "971" and
    // number "50" are checked as "97150".
    CountryPhoneField(
        onValueChange = { number, code -> logger(code to number, PhoneNumberUtils.isGlobalPhoneNumber(code + number)) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8),
        countries = CountryItem.UnitedArabEmirates,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )

    // The phone field's own error flag drives the animated error message.
    AnimatedVisibility(visible = state.phoneNumber.isError) {
        // Animated error message
        AnimatedFirstOptionContent(state)
    }
}
