package pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

/** The pager state [HorizontalViewPager] takes: foundation's, remembered. */
@Composable
fun rememberPagerState(pageCount: () -> Int): PagerState =
    androidx.compose.foundation.pager.rememberPagerState(pageCount = pageCount)
