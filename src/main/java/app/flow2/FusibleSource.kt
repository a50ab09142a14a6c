package app.flow2

/**
 * A flow that takes buffer and context settings into itself (coroutines' FusibleFlow), so adding
 * them makes no extra operator layer.
 */
typealias FusibleSource<T> = kotlinx.coroutines.flow.internal.FusibleFlow<T>
