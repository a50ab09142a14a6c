package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.model.Appointment2

/**
 * One appointment card of the telehealth home's horizontal rows: the doctor, the department and
 * the date; a teleconsultation also offers [onVideoClick].
 */
@Composable
fun HorizontalAppointmentItem(
    appointment: Appointment2,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onVideoClick: () -> Unit = {},
) {
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                text = appointment.physician.physicianDisplayName.ifEmpty { appointment.physicianName },
                style = MaterialTheme.typography.titleMedium
            )
            Text(text = appointment.department, style = MaterialTheme.typography.bodySmall)
            Text(
                text = appointment.dateFormatted.ifEmpty { appointment.appointmentDateTime },
                style = MaterialTheme.typography.bodySmall
            )
            if (appointment.isTeleconsultation) {
                TextButton(onClick = onVideoClick) { Text(stringResource(R.string.vcp_join_now)) }
            }
        }
    }
}
