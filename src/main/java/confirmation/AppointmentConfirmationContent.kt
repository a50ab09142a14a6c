/*
 * Lays out one appointment as a single column of texts, with fixed 28 dp gaps between the date
 * block, the physician block and the type block; the caller's slots come after the type, consent
 * first and actions last.
 */
package confirmation

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.Appointment2

/**
 * A booked appointment as the check-in screen shows it: its status icon, when, the physician and
 * the type, then the caller's consent and action content at the bottom.
 */
@Composable
fun AppointmentConfirmationContent(
    modifier: Modifier = Modifier,
    appointment: Appointment2,
    showIcon: Boolean = false,
    icon: Painter,
    consentContent: @Composable () -> Unit = {},
    actionContent: @Composable () -> Unit = {},
) {
    Column(modifier = modifier) {
        // The icon has no content description, so accessibility services skip it.
        if (showIcon) Image(painter = icon, contentDescription = null)
        Text(text = stringResource(R.string.vcp_appointment_confirmed))
        Text(text = appointment.dateFormatted)
        Spacer(Modifier.height(28.dp))
        Text(text = appointment.physician.physicianDisplayName)
        Text(text = appointment.department)
        Spacer(Modifier.height(28.dp))
        Text(text = stringResource(R.string.vcp_type_of_appointment))
        // The type label depends on the flag alone: a teleconsultation shows vcp_online, and any
        // other appointment shows vcp_in_person.
        Text(text = stringResource(if (appointment.isTeleconsultation) R.string.vcp_online else R.string.vcp_in_person))
        consentContent()
        // This gap is drawn even when both slots are left empty.
        Spacer(Modifier.height(28.dp))
        actionContent()
    }
}
