@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package x00

import kotlinx.coroutines.CompletableDeferred

/*
 * x00 is kotlinx.coroutines under its shrunk name: the types the code names here are the
 * coroutines library's own classes.
 */

/** The state of a coroutine that completed with an exception (cause, handled). */
typealias v_2 = kotlinx.coroutines.CompletedExceptionally

/** The continuation that suspendCancellableCoroutine hands out (delegate, resume mode). */
typealias l_2<T> = kotlinx.coroutines.CancellableContinuationImpl<T>

/** The state of a continuation that was resumed (result, handlers, idempotent-resume token). */
typealias u_2 = kotlinx.coroutines.CompletedContinuation<*>

/** kotlinx.coroutines' CompletableDeferred(parent): a new, active deferred under [parent]. */
fun <T> CompletableDeferred(parent: kotlinx.coroutines.Job?): CompletableDeferred<T> = kotlinx.coroutines.CompletableDeferred(parent)
