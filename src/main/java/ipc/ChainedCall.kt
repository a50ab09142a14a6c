package ipc

import android.os.RemoteException
import androidx.health.platform.client.proto.o1_2
import com.google.common.util.concurrent.FutureCallback
import futures.ResultFuture

/**
 * Runs [call] on the client's service once the connection step succeeded; a failed connection, a
 * missing service or a RemoteException fails [resultFuture].
 */
class ChainedCall(
    private val client: ServiceClient<*>,
    private val resultFuture: ResultFuture<o1_2>,
    private val call: RemoteCall
) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        val service = client.service
        if (service == null) {
            resultFuture.setException(IllegalStateException("Service not available"))
            return
        }
        try {
            call.call(service, resultFuture)
        } catch (e: RemoteException) {
            resultFuture.setException(e)
        }
    }

    override fun onFailure(t: Throwable) {
        resultFuture.setException(t)
    }
}
