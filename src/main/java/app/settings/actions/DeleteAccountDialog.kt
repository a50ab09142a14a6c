/*
 * Shows a bottom dialog that makes the user type a confirmation text before the account is
 * deleted. The typed text and an error flag live in rememberSaveable state.
 * DeleteConfirmTextChange and ConfirmDeletionAction change that state, and the text field reads it
 * back. When the text matches, the delete button calls onConfirm and then onCancel. The cancel
 * button calls onDismiss and then onCancel.
 */
package app.settings.actions

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.BottomDialog
import app.search.TextField
import id.c9_2

/**
 * 删除账户对话框组件
 */
@Composable
fun DeleteAccountDialog(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit = NoOpAction,
    onConfirm: () -> Unit = NoOpBackAction,
    onDismiss: () -> Unit = NoOpDismissAction
) {
    // Saveable so the typed text survives configuration changes; it starts empty.
    val confirmTextState = rememberSaveable(init = EmptyStringStateFactory)
    // Error flag for the text field: ConfirmDeletionAction sets it after a mismatch and each edit
    // clears it; it starts false.
    val confirmEnabled = rememberSaveable(init = FalseBooleanStateFactory)

    // Dismissing the sheet calls onCancel, not onDismiss.
    BottomDialog(modifier, false, onDismiss = onCancel) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.pura_delete_account),
                textAlign = TextAlign.Center,
                style = c9_2.b.current.h4
            )
            Spacer(modifier = Modifier.height(12.dp))

            // Scrolls the note vertically when it is taller than the space it gets.
            Box(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Text(
                    text = stringResource(R.string.pura_delete_account_double_confirm_note),
                    textAlign = TextAlign.Center,
                    style = c9_2.b.current.body1
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = confirmTextState.value,
                onValueChange = remember(confirmEnabled, confirmTextState) {
                    DeleteConfirmTextChange(confirmEnabled, confirmTextState)
                },
                singleLine = true,
                isError = confirmEnabled.value
            )

            Spacer(modifier = Modifier.height(24.dp))
            app.buttons.FilledButton.drawFilledButton(
                stringResource(R.string.pura_delete),
                remember(confirmTextState, onConfirm, onCancel, confirmEnabled) {
                    ConfirmDeletionAction(onConfirm, onCancel, confirmTextState, confirmEnabled)
                },
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Cancel runs onDismiss first and then onCancel, through RunBothCallbacks.
            app.buttons.OutlinedTextButton.drawOutlinedButton(
                stringResource(R.string.coreui_cancel),
                remember(onDismiss, onCancel) { RunBothCallbacks(onDismiss, onCancel) },
                Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
