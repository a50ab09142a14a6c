/*
 * Holds the composable for each row of the recent activity list. The lazy list passes an index
 * from 0 up to its item count, and that index selects the activity drawn at full width.
 */
package app.melretia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.recentactivity.RecentActivityComposable
import app.wallet2.RecentActivity

internal class ItemContentLambda(
    private val items: List<RecentActivity>
) {
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val activity = items[index]
        RecentActivityComposable(
            Modifier.fillMaxWidth(),
            activity
        )
    }
}
