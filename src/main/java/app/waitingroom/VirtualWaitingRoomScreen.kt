/*
 * Draws the virtual waiting room screen. A full-size column holds a back button and a title. Below
 * them, an inner column takes the remaining height and centres a 135 dp timer image above a
 * centred description.
 */
package app.waitingroom

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.BackButton
import app.common.PaddedContent
import app.model.Appointment2
import id.AppTypographyLocal

/**
 * Every parameter has a default, so WaitingRoomContent() can be called with no arguments. The
 * modifier goes only to the outer PaddedContent, not to the columns inside it.
 */
@Composable
fun WaitingRoomContent(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onAppointmentClick: (Appointment2) -> Unit = {}
) {
    PaddedContent(modifier = modifier) {
        // The typography is read once from the surrounding composition and then used for both the
        // title and the description text.
        val boldTypography = AppTypographyLocal.current
        // The column fills the whole size, so the weight(1f) inner column gets all the height left
        // after the back button and title. That keeps its centred content in the middle of the
        // screen.
        Column(modifier = Modifier.fillMaxSize()) {

            BackButton(onClick = onBack)
            // Title
            Text(
                text = stringResource(R.string.vcp_virtual_waiting_room),
                style = boldTypography.headerSmall
            )

            // Main content
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Timer image

                Image(
                    painter = painterResource(R.drawable.vcp_ic_timer),
                    contentDescription = "Doctor Image",
                    modifier = Modifier
                        .size(135.dp)
                )

                // Waiting message
                Text(
                    text = stringResource(R.string.vcp_virtual_waiting_room_description),
                    textAlign = TextAlign.Center,
                    style = boldTypography.normal
                )

            }
        }
    }
}
