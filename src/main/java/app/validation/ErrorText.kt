package app.validation

import androidx.compose.runtime.Composable
import app.search.StyledText

/**
 * A form field's validation message, drawn in the error colour under the field.
 */
@Composable
fun ErrorText(text: String) {
    StyledText(text = text, isError = true)
}
