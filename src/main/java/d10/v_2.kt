@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package d10

/** The shrunk name of kotlinx.coroutines' internal ScopeCoroutine (the coroutine of a scope builder). */
typealias v_2 = kotlinx.coroutines.internal.ScopeCoroutine<Any?>
