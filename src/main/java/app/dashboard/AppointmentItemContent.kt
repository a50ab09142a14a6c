/*
 * Renders an appointment card footer: a time slot labelled with the physician's hospital name, a 6
 * dp gap, then a coloured status label.
 */
package app.dashboard

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.doctor.ui.AppointmentSlot
import app.doctor.ui.ColoredLabel
import app.doctor.ui.StatusColor
import app.doctor.ui.StatusLabel
import app.model.Appointment2
import xc.VerticalGap

@Composable
internal fun AppointmentItemContent(appointment: Appointment2) {
    val name = appointment.physician.hospitalName
    // The slot renders disabled exactly when isTeleconsultation is true.
    AppointmentSlot(
        time = appointment.appointmentDateTime,
        type = name,
        disabled = appointment.isTeleconsultation,
    )
    VerticalGap(modifier = Modifier.height(6.dp))
    // Text and colour both come from this one status value, so they always match.
    val status = appointment.appointmentStatus
    ColoredLabel(
        text = StatusLabel(status),
        color = StatusColor(status),
    )
}
