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
