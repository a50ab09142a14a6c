/*
 * Contract for a waiter that can be resumed with a value and token, reporting whether the resume
 * took effect.
 */
package app.coroutine.waiter

import kotlin.coroutines.CoroutineContext

internal interface Awaiter<R> {
    val context: CoroutineContext?

    fun tryResume(value: R, token: Any?): Boolean
}
