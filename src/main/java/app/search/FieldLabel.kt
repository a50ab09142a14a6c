package app.search

import androidx.compose.runtime.Composable

/**
 * The label of a form field; drawn in the error colour while the field is in error.
 */
@Composable
fun FieldLabel(text: String, isError: Boolean = false) {
    StyledText(text = text, isError = isError)
}
