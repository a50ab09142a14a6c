@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package x00

/*
 * x00 is kotlinx.coroutines under its shrunk name: the types the code names here are the
 * coroutines library's own classes.
 */

typealias k_2<T> = kotlinx.coroutines.CancellableContinuation<T>

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope

/** The receiver of a LaunchedEffect block. */
typealias g0_2 = kotlinx.coroutines.CoroutineScope

/** The dispatcher the repositories run their calls on. */
typealias c0_2 = kotlinx.coroutines.CoroutineDispatcher

typealias q1_2 = kotlinx.coroutines.Job

/** The state of a coroutine that completed with an exception (cause, handled). */
typealias v_2 = kotlinx.coroutines.CompletedExceptionally

/** The continuation that suspendCancellableCoroutine hands out (delegate, resume mode). */
typealias l_2<T> = kotlinx.coroutines.CancellableContinuationImpl<T>

/** The state of a continuation that was resumed (result, handlers, idempotent-resume token). */
typealias u_2 = kotlinx.coroutines.CompletedContinuation<*>

/** A Deferred completed by hand; made with the [s_2] function. */
typealias s_2<T> = kotlinx.coroutines.CompletableDeferred<T>

/** kotlinx.coroutines' CompletableDeferred(parent): a new, active deferred under [parent]. */
fun <T> s_2(parent: kotlinx.coroutines.Job?): s_2<T> = kotlinx.coroutines.CompletableDeferred(parent)
