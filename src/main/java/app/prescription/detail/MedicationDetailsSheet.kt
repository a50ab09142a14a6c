/*
 * Renders a static sheet body from one Medication. It keeps no state of its own, and closing is
 * left entirely to the caller through onClose.
 */
package app.prescription.detail

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.Medication

/** The detail screen's sheet for one medication: its name and description, and a button that closes it. */
@Composable
fun MedicationDetailsSheet(medication: Medication, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        // brandName and drugDescription are shown as they are, as a title over body text.
        Text(medication.brandName, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        Text(medication.drugDescription, style = MaterialTheme.typography.bodyMedium)
        // The wider gap sets the close button apart from the description.
        Spacer(Modifier.height(16.dp))
        // The button only invokes onClose; hiding the sheet is up to the caller.
        TextButton(onClick = onClose) { Text(stringResource(R.string.coreui_close)) }
    }
}
