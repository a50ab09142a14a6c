@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package d10

/** The shrunk name of kotlinx.coroutines' internal DispatchedContinuation. */
typealias h_2 = kotlinx.coroutines.internal.DispatchedContinuation<*>
