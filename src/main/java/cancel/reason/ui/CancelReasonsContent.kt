/*
 * Draws the cancel-reason screen: a heading, then a failure message, a spinner or a scrollable
 * list of reason names depending on the load state, then an optional free-text field and a confirm
 * button. The caller owns all three state holders: the selected index, the chosen option text and
 * the typed reason. Tapping an option writes the index and the name, typing writes the typed
 * reason, and the confirm handler reads whichever one applies at click time.
 */
package cancel.reason.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import app.buttons.FilledButton
import components.StyledText
import app.common.TextFieldState
import app.model4.CancelReason
import app.options.SelectableOptions
import app.persistent.PersistentList
import app.search.TextField
import app.persistent.asPersistentList
import state.LoadState

@Composable
fun CancelReasonsContent(
    uiState: LoadState<PersistentList<CancelReason>>,
    onConfirm: (String) -> Unit,
    selectedIndex: MutableIntState,
    selectedReasonState: MutableState<TextFieldState>,
    otherReasonState: MutableState<TextFieldState>
) {
    Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp)) {
        Text(
            text = stringResource(R.string.vcp_why_do_want_to_cancel_appointment),
            modifier = Modifier,
            style = MaterialTheme.typography.headlineLarge
        )

        Spacer(modifier = Modifier.height(24.dp))

        when (uiState) {
            is LoadState.Failure -> {
                // On failure the box fills the remaining space and centres the exception message;
                // a null message shows as empty text.
                Box(modifier = Modifier.fillMaxSize()) {
                    StyledText(
                        text = uiState.exception.message.orEmpty(),
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            LoadState.Loading -> {
                // While loading, the spinner sits in a fixed 50 dp box rather than filling the
                // column.
                Box(modifier = Modifier.size(50.dp)) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }

            is LoadState.Success -> {
                // remember has no keys, so the handler keeps the state holders from the first
                // composition; holders passed in later would not reach it.
                val onOptionSelected = remember {
                    OptionSelectedHandler(selectedIndex, selectedReasonState)
                }
                // Only the reason names are listed, and the selected index is a position in this
                // list, so the index and name stored on a tap always match.
                SelectableOptions(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    options = uiState.data.map { it.name }.asPersistentList(),
                    selectedIndex = selectedIndex.intValue,
                    enabled = true,
                    onSelected = onOptionSelected
                )
            }
        }

        // With index 3 selected the free-text field appears, and confirm sends its text instead of
        // the option name.
        if (selectedIndex.intValue == 3) {
            val onReasonChanged = remember {
                ReasonTextChangedHandler(otherReasonState)
            }
            TextField(
                modifier = Modifier.padding(top = 8.dp),
                value = otherReasonState.value.value,
                onValueChange = onReasonChanged,
                enabled = true,
                isError = otherReasonState.value.isError,
                placeholder = {
                    ReasonHintContent(otherReasonState)
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // The handler is keyed on onConfirm, so a new callback builds a new handler. It reads the
        // state holders when clicked, so it sees the current selection.
        val onConfirmClickHandler = remember(onConfirm) {
            ConfirmClickHandler(
                onConfirm = onConfirm,
                selectedIndex = selectedIndex,
                otherReasonState = otherReasonState,
                selectedReasonState = selectedReasonState
            )
        }
        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.vcp_confirm),
            onClick = onConfirmClickHandler,
            enabled = true,
        )
    }
}
