package bd

/** The shrunk name of [androidx.compose.foundation.pager.PagerState] (the completed challenges' pager state, from rememberPagerState). */
typealias i0_2 = androidx.compose.foundation.pager.PagerState
