package yc

/** [androidx.compose.foundation.lazy.LazyListState] under the package the reschedule sheet imports it from. */
typealias LazyListState = androidx.compose.foundation.lazy.LazyListState
