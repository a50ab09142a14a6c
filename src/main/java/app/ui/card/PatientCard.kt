/*
 * Renders a patient's member card: a bordered box of fixed proportions with a cropped background
 * image, a text column laid over it, and a translucent layer on top when the patient is inactive.
 * Children of the Box stack in order, so the image is drawn first, the text next and the dim layer
 * last. Name and ID sit at the top, while the Emirates ID and the formatted date of birth are
 * pushed to the bottom by a weighted spacer.
 */
package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.model.Patient
import app.ui.theme.LocalExtendedColors as LocalCardColors
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Patient details card.
 *
 * Displays patient name, ID, Emirates ID and DOB inside a bordered card with a background image.
 * The card is dimmed when the patient is not active.
 *
 * @param patient Patient data to show.
 * @param shape Card shape (not applied to the drawn card).
 * @param borderWidth Border thickness.
 * @param borderColor Border color.
 */
@Composable
fun PatientCard(
    patient: Patient = Patient(),
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    borderWidth: Float = 1f,
    borderColor: Color = MaterialTheme.colorScheme.outline,
) {
    // Height follows from width through the aspect ratio 1.8181818, so a card 360dp wide is about
    // 198dp tall. The border is drawn with its own 20dp rounded shape.
    Box(modifier = Modifier
        .fillMaxWidth()
        .border(
            width = borderWidth.dp,
            color = borderColor,
            shape = RoundedCornerShape(20.dp)
        )
        .aspectRatio(1.8181818f)) {
        // Crop scales the image to cover the whole card and cuts off whatever overflows, leaving
        // no empty bands.
        Image(
            painter = painterResource(id = R.drawable.ic_bg_card),
            contentDescription = "Member Card",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "${patient.givenName} ${patient.familyName}",
                style = MaterialTheme.typography.titleSmall.copy(
                    color = LocalCardColors.current.textColor,
                ),
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "${stringResource(R.string.coreui_seha_id)} ${patient.patientId}",
                style = MaterialTheme.typography.titleSmall.copy(
                    color = LocalCardColors.current.textColor,
                ),
            )
            // The weighted spacer takes all the height left over by the fixed items, so the next
            // two lines sit near the bottom edge whatever the card size.
            Spacer(Modifier.weight(1f))

            Text(
                text = patient.emiratesId,
                style = MaterialTheme.typography.titleSmall.copy(
                    color = LocalCardColors.current.textColor,
                ),
            )

            Spacer(modifier = Modifier.height(4.dp))
            // Date of birth is read as day/month/year, and a blank value shows as empty text.
            Text(
                text = patient.dateOfBirth.takeIf { !it.isBlank() }?.let {
                    val oldFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    val newFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                    // Reformats with the full month name in the device locale, so 05/03/1990
                    // becomes 05 March 1990 in English. A null parse result also yields empty
                    // text.
                    oldFormat.parse(it)?.let { date -> newFormat.format(date) } ?: ""
                } ?: "",
                style = MaterialTheme.typography.titleSmall.copy(
                    color = LocalCardColors.current.textColor,
                ),
            )

            Spacer(modifier = Modifier.height(12.dp))
        }

        // Dim overlay for inactive patients
        if (!patient.isActive) {
            // Drawn after the column, so the surface colour at 70% opacity covers both the image
            // and the text.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f))
            )
        }
    }
}
