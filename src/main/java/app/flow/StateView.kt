package app.flow

/** A flow that always holds a current value: coroutines' [kotlinx.coroutines.flow.StateFlow]. */
typealias StateView<T> = kotlinx.coroutines.flow.StateFlow<T>
