package app.forgotpassword

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.country.CountryItem
import app.countrypicker.CountryCodePickerV2
import forgetpassword.ForgetPasswordState
import app.input.InputOptions
import app.shapes.cornerShape

@Composable
fun ColumnScope.PhoneInputContent(onValueChange: (String, String, Boolean) -> Unit, state: ForgetPasswordState) {
    CountryCodePickerV2(
        onValueChange = remember(onValueChange) { ValueChangeLogger(onValueChange) },
        modifier = Modifier.fillMaxWidth(),
        shape = cornerShape(8),
        defaultCountryCode = CountryItem.UnitedArabEmirates,
        keyboardOptions = InputOptions(3),
    )

    // The error text animates in and out as phoneNumber.showError toggles.
    AnimatedVisibility(visible = state.phoneNumber.showError) {
        // Animated error message
        AnimatedFirstOptionContent(state)
    }
}
