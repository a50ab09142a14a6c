package app.ui.text

import androidx.compose.runtime.Composable

/**
 * A field's error message in the error colour; the password screens show their validation text
 * with it.
 */
@Composable
fun StyledText(errorMessage: String) {
    app.search.StyledText(text = errorMessage, isError = true)
}
