package app.ui.pager

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Patient

/** The profile's patient card page in source form: the patient's name and Emirates ID (blank before the patient loads). Stands where the compiled-form [PagerPageContent] (PatientCard and IdCard pages) cannot be built yet. */
@Composable
fun PatientCardPage(patient: Patient?) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(listOfNotNull(patient?.givenName, patient?.familyName).joinToString(" "), style = MaterialTheme.typography.titleMedium)
        Text(patient?.emiratesId.orEmpty(), style = MaterialTheme.typography.bodyMedium)
    }
}
