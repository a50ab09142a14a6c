package vectors

/** Compose's growable array, whose [androidx.compose.runtime.collection.MutableVector.content] may be longer than its size. */
typealias ItemVector<T> = androidx.compose.runtime.collection.MutableVector<T>
