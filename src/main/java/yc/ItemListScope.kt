package yc

/** [androidx.compose.foundation.lazy.LazyListScope] under the name the appointment list uses. */
typealias ItemListScope = androidx.compose.foundation.lazy.LazyListScope
