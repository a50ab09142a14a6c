/*
 * Resumes a suspended coroutine when a Task completes: with the exception on failure, by
 * cancelling it on cancellation, and otherwise with the result.
 */
package coroutines

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class ContinuationListener<TResult>(
    val continuation: CancellableContinuation<TResult>
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        val e = task.exception
        if (e == null) {
            if (task.isCanceled) {
                // A null cause still makes the awaiting caller see a CancellationException.
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(e))
        }
    }
}
