/*
 * Fills a LazyColumn in a fixed order: a row with the coin totals, then a header row, then one row
 * per recent activity. The state must be LoadState.Success, because this builder and the first
 * row's lambda both cast it to Success, and any other state throws a ClassCastException.
 */
package app.melretia.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.health2.UserProfile
import state.LoadState
import app.wallet2.Wallet

// Builds the wallet list: the coins summary, the recent activity header and one row per activity
internal class LazyColumnBuilder(
    private val userState: LoadState<Wallet>,
    private val wallet: UserProfile?,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyList: LazyListScope) {
        lazyList.item(
            key = null,
            contentType = null,
            content = WalletListItemLambda(userState, wallet).content
        )

        lazyList.item(
            key = null,
            contentType = null,
            content = RecentActivityItems.recentActivityItem
        )

        val recentActivity = (userState as LoadState.Success<Wallet>).data.recentActivity

        // Null keys make Compose key rows by position, and the content type comes out null for
        // every row because ItemKeyLambda delegates to NullKeyLambda.
        lazyList.items(
            count = recentActivity.size,
            key = null,
            contentType = ItemKeyLambda(recentActivity, NullKeyLambda),
            itemContent = ItemContentLambda(recentActivity).content
        )
    }
}
