/*
 * Grid cell that shows a paging load failure as centred error text, or empty text when the
 * throwable has no message. The content is an extension on LazyGridItemScope, so callers build it
 * inside an item block and run it with with(...) { invoke() }.
 */
package app.appointment.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import app.validation.ErrorText

class LoadErrorItem(val error: LoadState.Error) {
    @Composable
    operator fun LazyGridItemScope.invoke() {
        Box(Modifier.fillMaxSize()) {
            ErrorText(
                modifier = Modifier.align(Alignment.Center),
                text = error.error.localizedMessage ?: ""
            )
        }
    }
}
