package app.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.updatenumber.UpdateNumberState
import app.country.CountryItem
import app.ui2.CountryPhoneField

class ToggleContent(val onItemSelected: (String, String, Boolean) -> Unit, val model: UpdateNumberState) {
    @Composable
    operator fun invoke() {
        // The field shows the form's number and dialing code; each change reports the code, then
        // the number, as valid (the picker's numbers are taken as they are, as on the sign-in form).
        CountryPhoneField(
            onValueChange = { number, countryCode ->
                onItemSelected(
                    countryCode,
                    number,
                    true
                )
            },
            value = model.phoneNumber.value,
            dialCodeValue = model.phoneNumberCode.value,
            countries = CountryItem.UnitedArabEmirates,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            shape = RoundedCornerShape(8.dp),
        )
        // The error text animates in and out, and shows only while phoneNumber.isError is true.
        AnimatedVisibility(
            visible = model.phoneNumber.isError
        ) {
            UpdateNumberAnimation(model)
        }
    }
}
