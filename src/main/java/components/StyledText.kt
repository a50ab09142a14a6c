package components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A message line placed by [modifier] (the edit-measurements screen's failed save). */
@Composable
fun StyledText(modifier: Modifier, text: String) {
    Box(modifier = modifier) {
        app.search.StyledText(text = text)
    }
}
