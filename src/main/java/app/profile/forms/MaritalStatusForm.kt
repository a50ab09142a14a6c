/*
 * Shows a full-screen single-choice list of marital statuses with a confirm button; unlike the
 * insurance form, it takes the option strings directly. showMaritalStatusField forwards to
 * showMaritalStatusContent, which keeps the chosen row in remembered state. The row's text goes to
 * onValueChange only when confirm is pressed. When no list is passed, both functions default to
 * three fixed English labels.
 */
package app.profile.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.radio.ListRadioGroup
import androidx.compose.material3.Surface
import app.ui.theme.LocalExtendedColors
import app.buttons.FilledButton
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun showMaritalStatusField(
    maritalStatus: PersistentList<String> = listOf("Single", "Married", "Divorced").toPersistentList(),
    onValueChange: (String) -> Unit = {},
) {
    showMaritalStatusContent(
        maritalStatus,
        onValueChange
    )
}

/**
 * This default is separate from showMaritalStatusField's, so a direct call without arguments uses
 * this one; both currently hold the same three labels.
 */
@Composable
fun showMaritalStatusContent(
    maritalStatus: PersistentList<String> = listOf("Single", "Married", "Divorced").toPersistentList(),
    onValueChange: (String) -> Unit = { _ -> }
) {

    // Minus one leaves every row unselected at first; the state lasts only while this composable
    // stays in composition.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // Confirm reports this empty string if the user never picks a row.
    val selectedText = remember { mutableStateOf("") }

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.vcp_marital_status),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = LocalExtendedColors.current.textColor,
                    fontSize = 20.sp
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            // The caller's list is used as given, so a reported index is a position in
            // maritalStatus; with the default list, index 1 is Married.
            ListRadioGroup(
                items = maritalStatus,
                selectedIndex = selectedIndex.intValue,
                enabled = true
            ) { index, string ->
                selectedIndex.intValue = index
                selectedText.value = string
            }

            Spacer(modifier = Modifier.height(20.dp))
            // Each press sends the current text again, so repeated taps deliver the same value
            // more than once.
            FilledButton(
                text = stringResource(R.string.vcp_confirm),
                onClick = { onValueChange(selectedText.value) },
                modifier = Modifier,
            )
            Spacer(modifier = Modifier.height(28.dp))
        }
    }


}
