package zc

/** The shrunk name of [androidx.compose.foundation.lazy.grid.LazyGridState]. */
typealias n_2 = androidx.compose.foundation.lazy.grid.LazyGridState
