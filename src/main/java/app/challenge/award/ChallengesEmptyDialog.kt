/*
 * Shows a modal notice that no challenges are available, stacking a tinted trophy icon, a title,
 * an explanatory message and one outlined button that leads back home. Tapping outside is switched
 * off, and the button first calls onBackToHome and then onDismiss, so the caller can navigate
 * before the dialog closes.
 */
package app.challenge.award

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.buttons.OutlinedTextButton
import app.dialog.PuraDialog
import theme.LocalAppColors

@Composable
fun ChallengesEmptyDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onBackToHome: () -> Unit = {}
) {
    // With dismissOnClickOutside false, a stray tap beside the dialog does not close it; onDismiss
    // is still handed to PuraDialog for its own dismiss path.
    PuraDialog(modifier = modifier, dismissOnClickOutside = false, onDismiss = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // The icon gets a null contentDescription because the title and message below already
            // carry the meaning, so accessibility services skip it.
            val res = painterResource(R.drawable.pura_ic_no_challenges_trophy)
            // The size is fixed and non-square (49 by 77 dp) to match the drawable's tall trophy
            // shape.
            Icon(
                painter = res,
                contentDescription = null,
                modifier = Modifier.size(width = 49.dp, height = 77.dp),
                tint = LocalAppColors.current.primary
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.pura_challenges),
                style = MaterialTheme.typography.titleSmall.copy(color = LocalAppColors.current.primary)
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.pura_whoop_no_challenges),
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            OutlinedTextButton.drawOutlinedButton(
                text = stringResource(id = R.string.vcp_go_back_to_home),
                modifier = Modifier,
                onClick = {
                    onBackToHome()
                    onDismiss()
                }
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
