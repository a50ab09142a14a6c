/*
 * Shows an information dialog inside BottomDialog. The dialog has a header row with an info icon
 * and the title, the message below it, and a close button at the bottom. The single action
 * callback goes both to BottomDialog as onDismiss and to the close button as onClick, so both
 * paths run the same code. The file-level JvmName makes Java callers reach this function as
 * InfoDialog.Show rather than through the default file class name.
 */
@file:JvmName("InfoDialog")

package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.buttons.OutlinedTextButton
import theme.LocalExtendedColors

/**
 * Kotlin calls that pass title and message resolve to this Show and not to the loading overlay's
 * Show. Title and message have no defaults here, so a bare Show() can only mean the overlay. By
 * default, action does nothing.
 */
@Composable
fun Show(
    action: () -> Unit = {},
    title: String,
    message: String
) {
    // BottomDialog gets dismissible = false, and action is its onDismiss callback.
    BottomDialog(
        dismissible = false,
        onDismiss = action
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 20 dp icon sits 8 dp from the 20 sp title. Its tint is the primary color
                // from LocalExtendedColors, read during composition.
                Icon(
                    painter = painterResource(R.drawable.coreui_ic_info_1),
                    contentDescription = "More Information",
                    modifier = Modifier.size(20.dp),
                    tint = LocalExtendedColors.current.primary
                )
                Text(
                    text = title,
                    style = MaterialTheme.typography.h3.copy(fontSize = 20.sp)
                )
            }
            // There are 16 dp between the header and the message and 24 dp between the message and
            // the button.
            Spacer(modifier = Modifier.height(16.dp))
            // Long messages scroll inside a capped height
            Text(
                text = message,
                modifier = Modifier
                    .heightIn(max = 240.dp)
                    .verticalScroll(rememberScrollState()),
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The button label is the close string resource, and the button receives a plain
            // Modifier with nothing added.
            OutlinedTextButton.drawOutlinedButton(
                text = stringResource(R.string.coreui_close),
                onClick = action,
                modifier = Modifier
            )
        }
    }
}
