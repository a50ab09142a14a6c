/*
 * Forwards every resumption to the wrapped continuation while reporting a substituted coroutine
 * context.
 */
package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

public class ContextContinuation<in T1>(
    private val delegate: Continuation<T1>,
    override val context: CoroutineContext
) : Continuation<T1>, CoroutineStackFrame {
    /**
     * Stack traces skip this wrapper and continue at the delegate, if it is a frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun resumeWith(result: Result<T1>) = delegate.resumeWith(result)

    override fun getStackTraceElement(): StackTraceElement? = null
}
