package futures

import ss.j_2

internal class FutureCancelHandler<T>(
    private val future: j_2<T>,
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // Whatever the throwable, even null, the future is cancelled the same way.
        future.cancel(false)
    }
}
