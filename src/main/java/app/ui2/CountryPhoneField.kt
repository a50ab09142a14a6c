package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import app.countries.CodePointToString
import app.countries.CountryCodes
import app.country.CountryItem

/**
 * A phone number field with a country-code dropdown in front of it. [countries] is the country
 * picked at first (unless [dialCodeValue] names another); the dropdown lists every [CountryItem].
 * Each edit of the number or of the country reports (number, dial code) to [onValueChange].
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
    var selected by rememberSaveable(countries, dialCodeValue) {
        mutableStateOf(CountryItem.entries.firstOrNull { it.dialCode == dialCodeValue } ?: countries)
    }
    var localNumber by rememberSaveable { mutableStateOf("") }
    val number = value ?: localNumber
    var expanded by remember { mutableStateOf(false) }

    OutlinedTextField(
        value = number,
        onValueChange = {
            localNumber = it
            onValueChange(it, selected.dialCode)
        },
        modifier = modifier,
        leadingIcon = {
            Row {
                TextButton(onClick = { expanded = true }) {
                    Text("${flagOf(selected)} ${selected.dialCode}")
                }
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    CountryItem.entries.forEach { item ->
                        val name = (CountryCodes.countryResIds[item.isoCode] as? Int)?.let { stringResource(it) } ?: item.isoCode
                        DropdownMenuItem(
                            text = { Text("${flagOf(item)} $name (${item.dialCode})") },
                            onClick = {
                                selected = item
                                expanded = false
                                onValueChange(number, item.dialCode)
                            },
                        )
                    }
                }
            }
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = shape,
    )
}

/** The flag emoji: each letter of the region code as a regional indicator symbol. */
private fun flagOf(item: CountryItem): String =
    item.isoCode.map { CodePointToString(0x1F1E6 + (it - 'A')) }.joinToString("")
