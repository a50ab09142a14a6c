/*
 * Shows a row of one-digit text cells for entering a numeric code, whose digits live in a list
 * that the caller owns and passes back in through code. Each change is reported through
 * onCodeChange, and the cell only updates once the caller passes the new list back in. Focus is
 * kept on the next cell to fill: cell focus callbacks and two launched effects all redirect to
 * that index. Typed digits are always appended at the end, and Backspace removes the last digit.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun PinCodeField(
    modifier: Modifier = Modifier,
    cellSize: Float = 64f,
    count: Int = 4,
    code: ImmutableList<Int>,
    onCodeChange: (ImmutableList<Int>) -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
) {
    // Created once per composition and reused on recompositions, one requester per cell, indexed
    // like the digits.
    val focusRequesters = remember { List(count) { FocusRequester() }.toImmutableList() }
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()

    Row(modifier = modifier) {
        focusRequesters.forEachIndexed { index, focusRequester ->
            // Index of the field that should receive the next digit
            val lastIndex = if (code.size == count) code.lastIndex else code.lastIndex + 1
            TextField(
                modifier = Modifier
                    // Each cell is cellSize wide with a gap on either side, so all four show.
                    .width(cellSize.dp)
                    .padding(horizontal = 6.dp)
                    .focusRequester(focusRequester)
                    .focusProperties {
                        // At either end a cell points to itself, so Next and Previous never leave
                        // the row.
                        next = focusRequesters.getOrNull(index + 1) ?: focusRequester
                        previous = focusRequesters.getOrNull(index - 1) ?: focusRequester
                    }
                    .onFocusChanged {
                        // Redirect focus to the field that is to be filled next
                        if (it.isFocused && index != lastIndex) {
                            // The redirect runs in a coroutine after 100 ms rather than inside the
                            // focus callback.
                            coroutineScope.launch {
                                delay(100)
                                focusRequesters[lastIndex].requestFocus()
                            }
                        }
                    }
                    .onPreviewKeyEvent {
                        // The Boolean from moveFocus becomes the handler's result, so Backspace is
                        // consumed only when focus actually moves. On an empty code, dropLast
                        // still reports an empty list.
                        if (it.key == Key.Backspace && it.type == KeyEventType.KeyDown) {
                            onCodeChange(code.dropLast(1).toImmutableList())
                            focusManager.moveFocus(focusDirection = FocusDirection.Previous)
                        } else {
                            // Other keys and key-up events pass through to the text field.
                            false
                        }
                    },
                value = code.getOrNull(index)?.toString() ?: "",
                onValueChange = { newVal ->
                    val last = when {
                        // A cell already showing a digit receives two characters after typing, and
                        // the second one is taken. Longer input such as a paste uses only its
                        // first character.
                        newVal.trim().length == 2 -> newVal.trim()[1]
                        newVal.trim().isEmpty() -> null
                        else -> newVal.trim()[0]
                    }
                    val digit = last?.digitToIntOrNull()
                    if (digit != null && code.size < count) {
                        // The digit goes to the end of the code, whichever cell received it.
                        val newCode = (code + digit).toImmutableList()
                        onCodeChange(newCode)
                    }
                },
                textStyle = TextStyle.Default.copy(textAlign = TextAlign.Center),
                enabled = enabled,
                isError = isError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.None),
            )
        }
    }

    LaunchedEffect(enabled) {
        // Focus goes to the last cell. Its focus callback then redirects to the next cell to fill,
        // unless that is the last cell.
        if (enabled) focusRequesters.last().requestFocus()
    }

    LaunchedEffect(code) {
        // For example, with count 4, two digits give index 2, an empty code gives -1 + 1 = 0, and
        // a full code stays on 3.
        val lastIndex = if (code.size == count) code.lastIndex else code.lastIndex + 1
        focusRequesters[lastIndex].requestFocus()
    }
}
