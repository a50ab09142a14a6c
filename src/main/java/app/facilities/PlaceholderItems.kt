/*
 * Holds two item-content lambdas for a lazy list. Each one fills the item's available space and
 * centers a spinning CircularProgressIndicator.
 */
package app.facilities

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object PlaceholderItems {
    // Full-size list item showing a centered loading indicator
    val ITEM_ONE: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxSize()) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }

    /**
     * Draws exactly what ITEM_ONE draws, so either can be passed where LazyItemScope item content
     * is expected.
     */
    val ITEM_TWO: @Composable LazyItemScope.() -> Unit =
        {
            Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
}
