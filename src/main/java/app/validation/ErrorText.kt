package app.validation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.StyledText

/**
 * A form field's validation message, drawn in the error colour under the field; [modifier]
 * places it (a list that failed to load centres it).
 */
@Composable
fun ErrorText(text: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        StyledText(text = text, isError = true)
    }
}
