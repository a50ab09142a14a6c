package profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R

/**
 * The profile tab's account details: email, phone, age and nationality, one labelled row each,
 * and the SEHA ID line for a SEHA patient in Abu Dhabi. Rows without a value are left out.
 */
@Composable
fun BodyStats(
    email: String?,
    isAbuDhabi: Boolean,
    phone: String,
    age: Int,
    nationality: String?,
    isSEHAPatient: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        if (!email.isNullOrEmpty()) DetailRow(stringResource(R.string.pura_email), email)
        if (phone.isNotEmpty()) DetailRow(stringResource(R.string.pura_phone_number), phone)
        if (age > 0) DetailRow(stringResource(R.string.pura_age), stringResource(R.string.pura_years, age))
        if (!nationality.isNullOrEmpty()) DetailRow(stringResource(R.string.pura_nationality), nationality)
        if (isAbuDhabi && isSEHAPatient) Text(stringResource(R.string.coreui_seha_id), style = MaterialTheme.typography.bodyMedium)
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyLarge)
    }
}
