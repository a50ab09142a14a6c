/*
 * Supplies lazy-list item content that draws one GraphView.GraphLines chart per
 * GoalCompletionResult, choosing the entry by index.
 */
package chart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.health2.CardType
import app.goal.GoalCompletionResult
import app.persistent.PersistentList

internal class ReportListItemContent(
        private val items: PersistentList<GoalCompletionResult>,
        private val state: MutableState<Int>,
        private val onItemClick: PersistentList<AppKeyDataModel>,
        private val listItemStyle: CardType?) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item receives the same shared state, onItemClick list and listItemStyle, and index
        // must lie within items.
        GraphView.GraphLines(
                data = items[index],
                state = state,
                onItemClick = onItemClick,
                listItemStyle
        )
    }
}
