package yc

/** [androidx.compose.foundation.lazy.LazyItemScope] under the package some list items import it from. */
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
