/*
 * Renders a confirm dialog inside PuraDialog as a centred column: an optional title, the message,
 * any caller content, then a confirm button and a cancel button stacked at full width. Each button
 * runs its own callback and then onDismiss, so closing the dialog is left to the caller's
 * onDismiss. All three callbacks default to shared no-op objects.
 */
package app.settings.actions

import app.flow.n_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton
import app.dialog.PuraDialog
import id.Text
import id.c9_2

@Composable
fun showConfirmDialog(
    message:String,
    modifier: Modifier = Modifier,
    visible:Boolean = true,
    onDismiss:() -> Unit = ConfirmNoOpAction,
    title:String ?= null,
    confirmText: String = "Ok",
    onConfirm:() -> Unit = DismissNoOpAction,
    cancelText: String = "Cancel",
    onCancel:() -> Unit = CancelNoOpAction,
    /* Optional content to place below the message */
    content:@Composable () -> Unit = {},
) {

    // visible is passed on only as dismissOnClickOutside, so it decides whether a click outside
    // may dismiss the dialog.
    PuraDialog(
        modifier = modifier,
        dismissOnClickOutside = visible,
        onDismiss = onDismiss,
    ) {

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(Modifier.height(24.dp))

            // The title and its 12dp gap appear only when title is non-null; an empty title string
            // still gets its gap.
            title?.let {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = c9_2.b.current.h4
                )

                Spacer(Modifier.height(12.dp))
            }

            // An empty message draws nothing, so the caller content sits straight under the title
            // or the top spacer.
            if (message.isNotEmpty()) {
                Box (
                    modifier = n_2.C(Modifier, n_2.t()),
                    contentAlignment = Alignment.TopStart
                ) {

                    Text(
                        text = message,
                        textAlign = TextAlign.Center,
                        style = c9_2.b.current.body1
                    )
                }
            }

            // Caller content goes between the message and the buttons, which keeps both buttons at
            // the bottom.
            content()

            Spacer(Modifier.height(24.dp))

            // onConfirm runs before onDismiss, so the confirm work is done before the caller
            // closes the dialog.
            FilledButton.drawFilledButton(
                text = confirmText,
                onClick = {
                    onConfirm()
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(Modifier.height(16.dp))

            // Same order as confirm: onCancel runs first, then onDismiss.
            OutlinedTextButton.drawOutlinedButton(
                text = cancelText,
                onClick = {
                    onCancel()
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(Modifier.height(24.dp))
        }
    }
}
