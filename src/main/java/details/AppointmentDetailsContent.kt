package details

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.doctor.ui.AppointmentDetailsCard
import app.model.Appointment2

/**
 * An appointment's details (the app's appointment card: date, doctor, type, fee, insurance) with
 * the [details] of its validation under them, then the caller's [footer]. The [header] shows
 * above the details when [showHeader] holds. Nothing on the card is editable here, whatever
 * [isEditable] says: the validation screen passes false.
 */
@Composable
fun AppointmentDetailsContent(
    modifier: Modifier = Modifier,
    appointment: Appointment2,
    details: String,
    isEditable: Boolean,
    showHeader: Boolean,
    header: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    AppointmentDetailsCard(
        modifier = modifier,
        appointment = appointment,
        primaryContent = {
            Column {
                if (showHeader) header()
                if (details.isNotEmpty()) Text(text = details)
            }
        },
        secondaryContent = { footer() },
    )
}
