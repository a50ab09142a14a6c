package connection

import android.content.Context
import android.os.Handler
import android.os.Looper
import ipc.ConnectionRequest

/**
 * Queues connection requests on the handler thread's [looper]. This build carries no binding to
 * the provider's service (no IPC), so each queued connection request (message 3) fails with the
 * service reported unavailable.
 */
class ConnectionManager(private val context: Context, looper: Looper) {
    val handler: Handler = Handler(looper) { message ->
        if (message.what == 3) {
            (message.obj as ConnectionRequest).fail(IllegalStateException("Service not available"))
            true
        } else {
            false
        }
    }
}
