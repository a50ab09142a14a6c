package app.challenge.award

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.model3.CompletedChallengeModel
import kotlinx.collections.immutable.ImmutableList
import pager.HorizontalViewPager

// Dialog body: one summary card per completed challenge, paged horizontally
@Composable
fun PagerDialogContent(
    pagerState: PagerState,
    pages: ImmutableList<CompletedChallengeModel>
) {
    HorizontalViewPager(state = pagerState) {
        // The pager passes the page index, which is used directly to index pages.
        SummaryCard(summary = pages[it])
    }
}
