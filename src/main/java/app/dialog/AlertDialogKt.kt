/*
 * Shows an alert inside a BottomDialog: an icon, an optional title, a scrollable message and,
 * depending on the variant, a confirm button, a cancel button, both, or none. Each button first
 * runs its own callback and then onDismiss, through a handler remembered against those two
 * callbacks. The dismiss and cancel flags and onDismiss pass straight to BottomDialog.
 */
package app.dialog

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.FilledButton.drawFilledButton
import app.buttons.OutlinedTextButton.drawOutlinedButton as drawOutlinedTextButton

/**
 * Default title, icon, confirm and cancel texts are read from resources during composition.
 * Passing a null title drops the title row entirely. A Color.Unspecified tint leaves the icon in
 * its own colors.
 */
@Composable
fun showAlert(
    message: String,
    modifier: Modifier = Modifier,
    isDismissable: Boolean = true,
    isCancelable: Boolean = true,
    onDismiss: () -> Unit = {},
    title: String? = stringResource(R.string.coreui_alert),
    icon: Painter = painterResource(R.drawable.coreui_alert),
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    confirmText: String = stringResource(R.string.coreui_procced),
    cancelText: String = stringResource(R.string.coreui_close),
    variant: ButtonVariant = ButtonVariant.NEGATIVE,
    color: Color = Color.Unspecified,
) {
    // isDismissable and isCancelable are forwarded as they are, so BottomDialog decides how they
    // limit closing the sheet.
    BottomDialog(
        modifier = modifier,
        dismissible = isDismissable,
        cancelable = isCancelable,
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = color
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The title and the spacer below it are emitted together, so a null title leaves
                // no extra gap between the icon and the message.
                if (title != null) {
                    Text(
                        text = title,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(fontSize = 18.sp),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                // Only the message scrolls; the icon, title and buttons sit outside this scrolling
                // box.
                Box(
                    modifier = Modifier.verticalScroll(rememberScrollState())
                ) {
                    Text(
                        text = message,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body1.copy(
                            fontSize = 16.sp,
                            color = MaterialTheme.colors.onSurface
                        ),
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                // Branches follow the declaration order of ButtonVariant.
                when (variant.ordinal) {
                    // A single filled button: onConfirm runs, then onDismiss.
                    0 -> {
                        drawFilledButton(
                            text = confirmText,
                            onClick = remember(onConfirm, onDismiss) {
                                // Remembered so recomposition keeps the same handler unless
                                // onConfirm or onDismiss changes. A caller that passes a new
                                // onConfirm lambda on each recomposition rebuilds it every time.
                                SequentialActionA(
                                    onConfirm, onDismiss
                                )
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // A single outlined button that shows cancelText: onCancel runs, then
                    // onDismiss.
                    1 -> {
                        drawOutlinedTextButton(
                            text = cancelText,
                            onClick = remember(onCancel, onDismiss) {
                                SequentialActionB(
                                    onCancel, onDismiss
                                )
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // Both buttons, confirm above cancel, 16dp apart. Any ordinal other than 0, 1
                    // or 2 falls to the empty else and shows no buttons.
                    2 -> {
                        drawFilledButton(
                            text = confirmText,
                            onClick = remember(onConfirm, onDismiss) {
                                SequentialActionC(
                                    onConfirm, onDismiss
                                )
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        drawOutlinedTextButton(
                            text = cancelText,
                            onClick = remember(onCancel, onDismiss) {
                                {
                                    // This keeps the order of the other branches: the cancel
                                    // callback finishes before onDismiss is called.
                                    onCancel()
                                    onDismiss()
                                }
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    else -> {}
                }
            }
        }
    )
}
