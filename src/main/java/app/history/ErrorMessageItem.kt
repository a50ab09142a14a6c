/*
 * Shows a paging error as centered text filling the list item, with an empty string when the
 * throwable has no localized message.
 */
package app.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.StyledText

@Composable
fun LazyItemScope.ErrorMessageItem(error: Throwable) {
    Box(Modifier.fillMaxSize()) {
        StyledText(
            Modifier.align(Alignment.Center),
            text = error.localizedMessage ?: ""
        )
    }
}
