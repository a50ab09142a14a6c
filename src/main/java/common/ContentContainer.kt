package common

import androidx.compose.runtime.Composable
import app.common.PaddedContent

/** A screen's content with the app's side padding (the join-group form). */
@Composable
fun ContentContainer(content: @Composable () -> Unit) {
    PaddedContent { content() }
}
