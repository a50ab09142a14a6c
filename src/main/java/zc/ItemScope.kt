package zc

/** [androidx.compose.foundation.lazy.grid.LazyGridItemScope] under the name the home grid's key factories use. */
typealias ItemScope = androidx.compose.foundation.lazy.grid.LazyGridItemScope
