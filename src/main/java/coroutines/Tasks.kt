/*
 * Suspends until a Task finishes, then returns its result or throws its exception or a
 * CancellationException; a task that has already finished is handled at once without suspending.
 */
package coroutines

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException

suspend fun <T> Task<T>.await(): T {
    if (isComplete) {
        exception?.let {
            throw it
        } ?: return if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    }
    // Otherwise ContinuationListener resumes the coroutine on the completing thread through
    // DirectExecutor.
    return suspendCancellableCoroutine { cont: CancellableContinuation<T> ->
        addOnCompleteListener(DirectExecutor, ContinuationListener(cont))
    }
}
