/*
 * Second lazy-list item body with the same output: a full-size box with an indeterminate spinner
 * at its center.
 */
package app.widgets.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val WidgetItemTwoContent: @Composable LazyItemScope.() -> Unit = {
    Box(Modifier.fillMaxSize()) {
        // align is only reachable inside the Box scope.
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}
