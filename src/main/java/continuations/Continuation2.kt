package continuations

/** The Kotlin continuation under the name the frame callbacks take it by. */
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
