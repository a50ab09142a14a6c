/*
 * Cancellation callback that cancels the wrapped ListenableFuture without interrupting it, and
 * ignores the throwable it is given.
 */
package futures

import com.google.common.util.concurrent.ListenableFuture


internal class FutureCancelHandler<T>(
    private val future: ListenableFuture<T>,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        future.cancel(false)
    }
}
