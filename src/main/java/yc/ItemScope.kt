package yc

/** [androidx.compose.foundation.lazy.LazyItemScope] under the name the appointment list items use. */
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
