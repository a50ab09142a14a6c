/*
 * Wraps each day-group header composable in a lambda with a LazyItemScope receiver, so a lazy list
 * can pass it straight in as an item's content.
 */
package app.notification2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object NotificationSections {

    val todaySection: @Composable LazyItemScope.() -> Unit = {
        TodaySection()
    }

    val yesterdaySection: @Composable LazyItemScope.() -> Unit = {
        YesterdaySection()
    }

    val olderSection: @Composable LazyItemScope.() -> Unit = {
        OlderSection()
    }
}
