/*
 * Shows one physician as a card inside PaddedContent with zero padding, passing the caller's
 * modifier through and sending the click callback only into the card's footer.
 */
package app.doctor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.PaddedContent
import app.doctor.ui.ButtonLambda
import app.doctor.ui.DoctorCardLayout
import app.doctor.ui.ItemLambda
import app.model.Physician

@Composable
fun showDoctor(
    modifier: Modifier = Modifier,
    doctor: Physician,
    onClick: () -> Unit = {},
) {
    PaddedContent(
        modifier = modifier,
        0.dp,
    ) {
        // Both slots immediately invoke whatever ItemLambda and ButtonLambda return.
        DoctorCardLayout(
            physician = doctor,
            header = { ItemLambda(doctor.experience, 0, 0)() },
            footer = { ButtonLambda(0, 0, null, onClick, true)() },
        )

    }
}
