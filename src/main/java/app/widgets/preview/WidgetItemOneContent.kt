/*
 * Lazy-list item content that fills the item's space and shows a progress indicator centered
 * inside it.
 */
package app.widgets.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val WidgetItemOneContent: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxSize()) {
        // No progress value is passed, so the indicator spins with no end.
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
