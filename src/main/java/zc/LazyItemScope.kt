package zc

/** [androidx.compose.foundation.lazy.grid.LazyGridItemScope] under the name the progress section uses. */
typealias LazyItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
