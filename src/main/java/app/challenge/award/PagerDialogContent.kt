package app.challenge.award

import androidx.compose.runtime.Composable
import bd.i0_2
import app.model3.CompletedChallengeModel
import pager.HorizontalViewPager
import u00.a_2

// Dialog body: one summary card per completed challenge, paged horizontally
@Composable
fun PagerDialogContent(
    pagerState: i0_2,
    pages: a_2<CompletedChallengeModel>
) {
    HorizontalViewPager(state = pagerState) {
        // The pager passes the page index, which is used directly to index pages.
        SummaryCard(summary = pages[it])
    }
}
