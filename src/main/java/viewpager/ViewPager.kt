package viewpager

/*
 * Compose foundation's pager under the names the dialogs' pages use (pager.HorizontalViewPager
 * takes the same types).
 */

typealias ViewPagerScope = androidx.compose.foundation.pager.PagerScope

typealias ViewPagerState = androidx.compose.foundation.pager.PagerState

typealias DefaultViewPagerState = androidx.compose.foundation.pager.PagerState
