package futures

import com.google.common.util.concurrent.FutureCallback
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/** Added as a listener of [future]: passes its value or its failure to [callback]. */
class CallbackListener(
    private val future: Future<*>,
    private val callback: FutureCallback<Any?>
) : Runnable {
    override fun run() {
        val value = try {
            future.get()
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause ?: e)
            return
        } catch (e: CancellationException) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}
