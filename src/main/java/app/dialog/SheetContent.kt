/*
 * Lays out the body of the loading sheet. A full-width centered column holds the message in an 18
 * sp h3 style, set between two 16 dp spacers, followed by a spinner. The column is passed to
 * OptionRowContent together with showAction and onAction.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SheetContent(
    message: String,
    showAction: Boolean,
    onAction: () -> Unit
) {
    // The close button (shown with showAction, calling onAction) and the paddings come from
    // OptionRowContent.
    OptionRowContent(showAction, onAction) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = message,
                style = MaterialTheme.typography.h3.copy(fontSize = 18.sp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The 48 dp box gives the spinner a fixed area and centers it there.
            Box(
                modifier = Modifier.size(48.dp)
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }()
}
