package yc

/** The shrunk name of [androidx.compose.foundation.lazy.LazyListState]. */
typealias i0_2 = androidx.compose.foundation.lazy.LazyListState
