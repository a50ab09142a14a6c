/*
 * Draws an appointment's date row and status badge. The slot comes first, then a 6 dp gap, then a
 * colored label. The label's text and its color are both derived from the same appointment status.
 */
package app.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.doctor.ui.AppointmentSlot
import app.doctor.ui.ColoredLabel
import app.doctor.ui.StatusColor
import app.doctor.ui.StatusLabel
import app.model.Appointment2

@Composable
fun HomeItemContent(item: Appointment2) {
    val name = item.physician.hospitalName

    // Arguments are positional: date-time, then the physician's hospital, then the teleconsultation flag.
    AppointmentSlot(
        item.appointmentDateTime,
        name,
        item.isTeleconsultation
    )
    Spacer(Modifier.height(6.dp))
    // The status is read once so that the label text and the color come from the same value.
    val status = item.appointmentStatus
    ColoredLabel(
        StatusLabel(status),
        StatusColor(status)
    )
}
