package app.flow

/**
 * The coroutine flow types under the names the code imports them by (app.flow.*): they are the
 * kotlinx.coroutines.flow types, used directly.
 */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>

typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

typealias StateFlow<T> = kotlinx.coroutines.flow.StateFlow<T>

typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/**
 * What AuthService.scope exposes: the read-only loading state of the public-request
 * authorization (null until set, false after reset).
 */
typealias AuthScope = kotlinx.coroutines.flow.StateFlow<Boolean?>
