/*
 * Shows a single-line phone number field with a country picker as its leading icon and reports
 * each change as the pair of number and dial code. The picked country is saved state, starting
 * from the entry whose dial code equals dialCodeValue and otherwise from countries. The number is
 * controlled when value is non-null and otherwise kept locally. A change of country reports the
 * current number with the new code. A text edit reports the new text with the picked country's
 * code.
 */
package app.ui2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * A phone number field with the country picker in front of it: the picked country's dial code,
 * whose click opens the searchable country dialog. [countries] is the country picked at first
 * (unless [dialCodeValue] names another). Each edit of the number or of the country reports
 * (number, dial code) to [onValueChange].
 */
@Composable
fun CountryPhoneField(
    onValueChange: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    value: String? = null,
    dialCodeValue: String = "",
    countries: CountryItem = CountryItem.UnitedArabEmirates,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    shape: Shape = RectangleShape,
    isError: Boolean = false,
) {
    // Keyed on both inputs, so a new countries or dialCodeValue discards the saved pick and starts
    // again from them. A dialCodeValue that matches no entry falls back to countries.
    var selected by rememberSaveable(countries, dialCodeValue) {
        mutableStateOf(CountryItem.entries.firstOrNull { it.dialCode == dialCodeValue } ?: countries)
    }
    // Holds the typed text only while value is null. It is still written on each edit when the
    // caller controls the field, but it is not shown.
    var localNumber by rememberSaveable { mutableStateOf("") }
    val number = value ?: localNumber
    // The lambda remembered below is built once, so it reads these updated states to report the
    // latest number and callback rather than those of the first composition.
    val currentNumber by rememberUpdatedState(number)
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val onCountryChange: (CountryItem) -> Unit = remember {
        { item ->
            selected = item
            currentOnValueChange(currentNumber, item.dialCode)
        }
    }

    // An edit reports the dial code of the country picked at that moment.
    OutlinedTextField(
        value = number,
        onValueChange = {
            localNumber = it
            onValueChange(it, selected.dialCode)
        },
        modifier = modifier,
        leadingIcon = {
            CountryPicker(
                selected,
                onCountryChange,
                false,
                true,
                LocalTextStyle.current.copy(color = LocalContentColor.current),
                MaterialTheme.colorScheme.surface.value.toLong(),
                true,
                currentComposer,
                0,
                0,
            )
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = shape,
    )
}
