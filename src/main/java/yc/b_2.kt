package yc

/** The shrunk name of [androidx.compose.foundation.lazy.LazyItemScope]. */
typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
