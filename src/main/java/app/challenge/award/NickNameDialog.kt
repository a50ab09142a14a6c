/*
 * Lets the user enter and save a nickname in a modal dialog. NickNameDialog wraps
 * NickNameDialogContent in a PuraDialog that ignores outside taps. The content keeps no state of
 * its own: the caller owns the TextFieldState, gets each edit through onValueChange and sets
 * isLoading. The caller also receives the current text through onSave. While isLoading is true, a
 * spinner replaces the text field and the save button is disabled.
 */
package app.challenge.award

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.buttons.FilledButton
import app.dialog.PuraDialog
import app.validation.ErrorText
import app.common.TextFieldState
import app.search.FieldLabel
import app.search.TextField
import app.coroutine.state.validationErrorText

@Composable
fun NickNameDialog(
    onSave: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    isLoading: Boolean = false,
    nickNameTextValue: TextFieldState,
    onValueChange: (String) -> Unit
) {
    PuraDialog(dismissOnClickOutside = false, onDismiss = onDismiss) {
        // Arguments are passed by position, so their order must match the content's parameters;
        // onDismiss stays with the dialog and is not given to the content.
        NickNameDialogContent(onSave, isLoading, nickNameTextValue, onValueChange)
    }
}

@Composable
fun NickNameDialogContent(
    onSave: (String) -> Unit = {},
    isLoading: Boolean,
    textValue: TextFieldState,
    onValueChange: (String) -> Unit,
) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.pura_nick_name_title),
            style = MaterialTheme.typography.displaySmall.copy(fontSize = 16.sp),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(7.dp))
        // While loading, the field is replaced rather than disabled, so the user cannot edit the
        // text during a save.
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            // The same isError flag styles the field, its label and the animated error line below,
            // so all three switch together.
            TextField(
                modifier = Modifier.fillMaxWidth(),
                value = textValue.value,
                onValueChange = onValueChange,
                singleLine = true,
                isError = textValue.isError,
                label = { FieldLabel(text = stringResource(R.string.pura_nick_name), isError = textValue.isError) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
            )
        }
        // The error line only shows while the field is in an error state
        AnimatedVisibility(visible = textValue.isError) {
            // The message comes from validationErrorText, which works from the whole field state
            // rather than a fixed string.
            ErrorText(
                text = validationErrorText(textValue)
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = stringResource(R.string.pura_nick_name_desc),
            style = MaterialTheme.typography.titleSmall.copy(fontSize = 12.sp),
            modifier = Modifier,
            minLines = 3
        )
        Spacer(modifier = Modifier.height(15.dp))
        FilledButton.drawFilledButton(
            text = stringResource(R.string.pura_save),
            modifier = Modifier,
            onClick = { onSave(textValue.value) },
            enabled = !isLoading
        )
    }
}
