package yc

/** [androidx.compose.foundation.lazy.LazyListScope] under the package the slot row imports it from. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
