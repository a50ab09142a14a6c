/*
 * Wraps the header in a lazy item lambda so it can be added as a single list row.
 */
package app.melretia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object RecentActivityItems {
    val recentActivityItem: @Composable LazyItemScope.() -> Unit = {
        RecentActivityHeader()
    }
}
