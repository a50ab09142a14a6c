package app.challenge.award

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.model3.AssignedChallengeModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Content of a single pager page: the challenge at the given page index.
 */
class PagerItemContent(private val items: ImmutableList<AssignedChallengeModel>) :
    @Composable (PagerScope, Int) -> Unit {
    /**
     * The page number indexes items directly, so every page the pager asks for must be a valid
     * index into items.
     */
    @Composable
    override operator fun invoke(pagerScope: PagerScope, page: Int) {
        ChallengePageHost(0, this@PagerItemContent.items[page])()
    }
}
