/*
 * Runnable that completes a coroutine continuation from a ListenableFuture: a cancelled future
 * cancels the continuation, otherwise the continuation resumes with m_2.a's result or with the
 * failure.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.CancellableContinuation
import ss.m_2


internal class FutureResultResumer<T>(
    private val future: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel(null)
        } else {
            try {
                continuation.resumeWith(Result.success(m_2.a(future)))
            } catch (e: ExecutionException) {
                // Unwraps the ExecutionException so the continuation fails with the underlying
                // error.
                continuation.resumeWith(Result.failure(e.cause!!))
            }
        }
    }
}
