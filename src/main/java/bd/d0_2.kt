package bd

/** The shrunk name of [androidx.compose.foundation.pager.PagerState]. */
typealias d0_2 = androidx.compose.foundation.pager.PagerState
