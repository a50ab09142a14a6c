package app.util2

/** The lazy layout's item provider (item count, keys, content) under the name the helpers use. */
typealias LazyItemProvider = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
