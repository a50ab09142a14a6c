/*
 * Compose pieces that lay out a confirmed-appointment summary. AppointmentDetailsCard reformats
 * the slot time and stacks a header, a doctor card and several label/value rows built from one
 * Appointment2, with 28 dp spacers between them. Boolean flags choose which optional rows appear.
 * Two caller slots come at the end. DoctorSummaryRow repeats DoctorInfoCard's layout but takes
 * plain strings instead of a Physician.
 */
package app.doctor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.model.Appointment2
import app.model.Physician
import app.ui.theme.AppTheme
import app.util3.CommonHelpers
import app.coroutine.state.MiscUtils
import app.common.ProfileImage
import id.AppTypographyLocal
import id.AppColorSchemeLocal
import id.Text

/**
 * Shows a label above a value, with 8 dp between them. The value is limited to one line. The label
 * default is read from resources during composition, so callers that pass only a value still get
 * the localised heading.
 */
@Composable
fun AppointmentTypeRow(
    label: String = stringResource(R.string.vcp_type_of_appointment),
    value: String = "Immediate Consultation"
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = label,
            style = AppTypographyLocal.current.strong.copy(
                color = AppTheme.LocalExtendedColors.current.textPrimary,
                fontSize = 20.sp
            )
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = value,
            style = AppTypographyLocal.current.strong.copy(
                color = AppColorSchemeLocal.current.textSecondary(),
                fontSize = 18.sp
            ),
            maxLines = 1
        )
    }
}

/**
 * The text column takes weight 1f, so it fills all the width the optional 50 dp image leaves free
 * and pushes that image to the right edge.
 */
@Composable
fun ConfirmedAppointmentHeader(
    title: String = stringResource(R.string.vcp_appointment_confirmed),
    subtitle: String = "Tuesday 24th, 6:30 PM",
    showImage: Boolean = false,
    appointmentStatusImage: Painter
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = AppTypographyLocal.current.regular.copy(fontSize = 18.sp),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = subtitle,
                style = AppTypographyLocal.current.strong.copy(
                    color = AppTheme.LocalExtendedColors.current.textPrimary,
                    fontSize = 20.sp
                )
            )
        }

        // The painter is a required argument even when showImage is false and nothing is drawn.
        if (showImage) {
            Image(
                appointmentStatusImage,
                "Doctor Image",
                modifier = Modifier.size(50.dp)
            )
        }
    }
}

@Composable
fun AppointmentDetailsCard(
    modifier: Modifier = Modifier,
    appointment: Appointment2,
    showOnline: Boolean = false,
    showFee: Boolean = true,
    showInsurance: Boolean = true,
    statusIcon: Painter = painterResource(R.drawable.vcp_ic_success),
    primaryContent: @Composable () -> Unit = {},
    secondaryContent: @Composable () -> Unit = {}
) {
    Column(modifier = modifier) {
        // Rewrites slotDateTime from day/month/year 24-hour text into a weekday name, short month
        // and 12-hour time with AM/PM. The slot value must match the first pattern for this
        // conversion.
        val date = CommonHelpers.convertDateFormat(
            appointment.slotDateTime,
            "dd/MM/yyyy HH:mm",
            "EEEE, MMM d, yyyy h:mm a"
        )
        // showOnline controls only whether the status icon is drawn here. The online or in-person
        // wording below comes from isTeleconsultation instead.
        ConfirmedAppointmentHeader(
            title = stringResource(R.string.vcp_appointment_confirmed),
            subtitle = date,
            showImage = showOnline,
            appointmentStatusImage = statusIcon
        )

        Spacer(Modifier.height(28.dp))
        DoctorInfoCard(appointment.physician)
        Spacer(Modifier.height(28.dp))

        AppointmentTypeRow(
            label = stringResource(R.string.vcp_type_of_appointment),
            value = if (appointment.isTeleconsultation) stringResource(R.string.vcp_online) else stringResource(
                R.string.vcp_in_person
            )
        )

        // The insurance row brings its own leading spacer. The fee row relies on the spacer just
        // below, which is always emitted, so hiding the fee still leaves 28 dp before
        // primaryContent.
        if (showInsurance) {
            Spacer(Modifier.height(28.dp))
            AppointmentTypeRow(
                label = stringResource(R.string.vcp_insurance_information),
                value = appointment.insuranceName
            )
        }
        Spacer(Modifier.height(28.dp))

        if (showFee) {
            AppointmentTypeRow(
                label = stringResource(R.string.vcp_consultation_fee),
                value = stringResource(R.string.vcp_amount_aed, "%s.00".format(appointment.coPaymentAmount))
            )

        }


        primaryContent()

        // This spacer takes all leftover height and pushes secondaryContent toward the bottom.
        // That only happens when the caller's modifier gives the column a bounded height.
        Spacer(Modifier.weight(1f))
        secondaryContent()

        Spacer(Modifier.height(28.dp))

    }
}

/**
 * Puts the speciality above the display name, with an 80 dp ProfileImage on the right. The
 * drawable placeholder is handed to ProfileImage together with the URL.
 */
@Composable
fun DoctorInfoCard(physician: Physician = MiscUtils.createSampleDoctor()) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = physician.specialityName,
                style = AppTypographyLocal.current.regular.copy(fontSize = 18.sp),
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = physician.physicianDisplayName,
                style = AppTypographyLocal.current.strong.copy(fontSize = 20.sp)
            )
            Spacer(Modifier.height(4.dp))
        }
        ProfileImage(
            modifier = Modifier.size(80.dp),
            imageUrl = physician.profileImage,
            placeholder = painterResource(R.drawable.vcp_ic_doctor_placeholder)
        )
    }
}

/**
 * Uses the same layout as DoctorInfoCard, fed from separate strings. The text column is the only
 * weighted child, so its 0.8f weight still gives it all the width the 80 dp image leaves free.
 */
@Composable
fun DoctorSummaryRow(
    name: String = "Dr. John Doe",
    speciality: String = "Dentist",
    address: String = "12 Sample Street",
    imageUrl: String = ""
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(0.8f)) {
            Text(
                text = speciality,
                style = AppTypographyLocal.current.regular.copy(fontSize = 18.sp),
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = name,
                style = AppTypographyLocal.current.strong.copy(fontSize = 20.sp)
            )
            Spacer(Modifier.height(4.dp))
        }
        ProfileImage(
            modifier = Modifier.size(80.dp),
            imageUrl = imageUrl,
            placeholder = painterResource(R.drawable.vcp_ic_doctor_placeholder)
        )
    }
}
