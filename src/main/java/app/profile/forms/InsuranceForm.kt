/*
 * Shows a full-screen single-choice list of insurance company names with a confirm button, and
 * reports the chosen name to the caller. showInsuranceField only forwards its arguments to
 * showInsuranceContent. showInsuranceContent keeps the selection in two remembered state holders,
 * which the radio group writes and the button reads. The caller gets a name string, not the
 * CreatePatientInsuranceDetails entry, and only when confirm is pressed.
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
import app.model4.CreatePatientInsuranceDetails
import app.radio.ListRadioGroup
import androidx.compose.material3.Surface
import app.ui.theme.LocalExtendedColors
import app.buttons.FilledButton
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

@Composable
fun showInsuranceField(
    insurance: PersistentList<CreatePatientInsuranceDetails> = persistentListOf(),
    onValueChange: (String) -> Unit = {}
) {
    showInsuranceContent(insurance, onValueChange)
}

@Composable
fun showInsuranceContent(
    insurance: PersistentList<CreatePatientInsuranceDetails> = persistentListOf(),
    onValueChange: (String) -> Unit = { _ -> }
) {

    // Minus one means no row is chosen yet; remember keeps these values across recompositions, but
    // they are lost when the composable leaves composition or the activity is recreated.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    // Starts empty, so pressing confirm before choosing anything calls onValueChange with an empty
    // string.
    val selectedText = remember { mutableStateOf("") }

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.vcp_insurance_company_name),
                style = MaterialTheme.typography.titleLarge.copy(
                    color = LocalExtendedColors.current.textColor,
                    fontSize = 20.sp
                )
            )
            Spacer(modifier = Modifier.height(16.dp))

            // Rebuilt on each recomposition, with positions matching insurance, so index 2
            // corresponds to insurance[2]; identical names appear as separate rows.
            val names = insurance.map { it.insuranceName }.toPersistentList()
            ListRadioGroup(
                items = names,
                selectedIndex = selectedIndex.intValue,
                enabled = true
            ) { index, string ->
                selectedIndex.intValue = index
                // Index and text are stored together so the highlighted row and the text later
                // confirmed stay in step.
                selectedText.value = string
            }

            Spacer(modifier = Modifier.height(20.dp))
            // Picking a row reports nothing to the caller; onValueChange fires only here, with the
            // last stored text, once per press.
            FilledButton(
                text = stringResource(R.string.vcp_confirm),
                onClick = {
                    onValueChange(selectedText.value)
                },
                modifier = Modifier,
            )
            Spacer(modifier = Modifier.height(28.dp))
        }
    }


}
