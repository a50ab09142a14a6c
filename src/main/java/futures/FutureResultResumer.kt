package futures

import java.util.concurrent.ExecutionException

import ss.j_2
import ss.m_2

import x00.k_2

internal class FutureResultResumer<T>(
    private val future: j_2<T>,
    private val continuation: k_2<T>,
) : Runnable {
    override fun run() {
        // Cancellation is checked first, so a cancelled future's result is never read.
        if (future.isCancelled) {
            continuation.cancel(null)
        } else {
            try {
                continuation.resumeWith(Result.success(m_2.a(future)))
            } catch (e: ExecutionException) {
                // The ExecutionException wrapper is dropped; the continuation fails with its
                // cause.
                continuation.resumeWith(Result.failure(e.cause!!))
            }
        }
    }
}
