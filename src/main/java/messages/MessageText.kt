package messages

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A sheet's result message (the cancel-order reasons' failure text), placed by [modifier]. */
@Composable
fun MessageText(text: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        app.search.StyledText(text = text)
    }
}
