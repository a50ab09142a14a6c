/*
 * Renders a centered prompt, an explanatory line and two stacked actions, an outlined email button
 * above a filled pickup button, inside a ContentContainer. The caller supplies both click
 * handlers, which default to empty lambdas so the section can be shown without wiring.
 */
package app.location.picker

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import container.ContentContainer
import androidx.compose.ui.res.stringResource
import id.AppTypographyLocal
import id.Text
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton
import androidx.compose.foundation.layout.Spacer

@Composable
fun PrescriptionActionSection(
    modifier: Modifier = Modifier,
    onEmail: () -> Unit={},
    onPickup: () -> Unit={}
) {
    // The caller's modifier is applied first, and full width is added after it.
    ContentContainer(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(horizontal = 24.dp)) {
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(R.string.zennomex_choose_action),
                style = AppTypographyLocal.current.d,
                modifier = Modifier,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.you_can_receive_your_prescription_on_your_email_or_collect_your_medicines_from_seha),
                style = AppTypographyLocal.current.i,
                modifier = Modifier,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(32.dp))
            // onEmail is passed straight through, so a tap runs whatever the caller gave,
            // including the default empty lambda.
            OutlinedTextButton.drawOutlinedButton(
                text = stringResource(R.string.dawal_email_prescription),
                modifier = Modifier,
                onClick = onEmail,

            )

            Spacer(modifier = Modifier.height(8.dp))
            // The pickup action is the filled, more prominent button, placed 8dp below the email
            // button.
            FilledButton(
                text = stringResource(R.string.zennomex_pick_up_seha),
                modifier = Modifier,
                onClick = onPickup
            )

            // Padding on an otherwise empty Spacer still takes 32dp of height, ending the column
            // with the same gap that precedes the title.
            Spacer(modifier = Modifier.padding(top = 32.dp))
        }
    }
}
