package futures

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * A future completed from [input] once it is done (it is the Runnable added as input's listener):
 * with the transformed value, or with input's failure.
 */
abstract class TransformingFuture<I, O>(private val input: ListenableFuture<I>) : AbstractFuture<O>(), Runnable {
    protected abstract fun transform(value: I): O

    override fun run() {
        try {
            set(transform(input.get()))
        } catch (e: ExecutionException) {
            setException(e.cause ?: e)
        } catch (e: CancellationException) {
            cancel(false)
        } catch (e: Throwable) {
            setException(e)
        }
    }

    /** Transforms by [function]. */
    class Applied<I, O>(input: ListenableFuture<I>, private val function: (I) -> O) : TransformingFuture<I, O>(input) {
        override fun transform(value: I): O = function(value)
    }
}
