/*
 * Turns a permission request for a remote health service into a future result. map first needs the
 * connection state. A known state is wrapped in an immediate future; otherwise a connection
 * request is posted to the shared ConnectionManager's handler thread and its result goes through
 * ConnectionTransform. Once that future completes, ChainedCall runs PermissionTokenCall against
 * the service to fill the ResultFuture that map returned. All instances share one
 * ConnectionManager, created on first use.
 */
package health.client

import adapters.RemoteOperationAdapter
import android.content.Context
import android.os.HandlerThread
import androidx.health.platform.client.proto.m1_2
import androidx.health.platform.client.proto.o1_2
import com.google.common.util.concurrent.ListenableFuture
import connection.ConnectionManager
import futures.CallbackListener
import futures.DirectExecutor
import futures.ImmediateFuture
import futures.ResultFuture
import futures.TransformingFuture
import ipc.ChainedCall
import ipc.ConnectionRequest
import ipc.ConnectionTransform
import ipc.ServiceClient
import logging.Logger
import permission.PermissionRequest
import app.health.mapper.HealthRecordMapper
import service.HealthService

public class HealthConnectionClient(
    public val context: Context,
    logger: Logger?
) : ServiceClient<HealthService>(
    logger,
    HealthConnectionClient.Companion.manager(context),
    RequestSerializer(0),
    ResponseDeserializer(0)
),
    HealthRecordMapper {
    public val packageName: String = context.packageName

    override fun map(request: m1_2):
        ResultFuture<o1_2> {
        val mapRequest = PermissionRequest(request)
        val permissionTokenCall = PermissionTokenCall(0, this, mapRequest)
        val resultFuture = ResultFuture<o1_2>()
        val executor = DirectExecutor.INSTANCE
        val immediate: ListenableFuture<*>
        // Only -1 triggers a connection round trip; any other value is wrapped as it is.
        if (connectionState != -1) {
            immediate = ImmediateFuture(Integer.valueOf(connectionState))
        } else {
            val versionOperation = RemoteOperationAdapter(responseDeserializer, 2)
            val connectFuture = ResultFuture<Int>()
            val connectionRequest = ConnectionRequest(this, logger, versionOperation, connectFuture)
            val handler = connectionManager.handler
            // message 3 queues the connection request on the manager's handler thread
            handler.sendMessage(handler.obtainMessage(3, connectionRequest))
            val transform = ConnectionTransform(this)
            val transformedFuture = TransformingFuture.Applied(connectFuture, transform)
            // The transforming future is registered as a listener on the connect future, so it
            // runs when the connection result arrives, and it is also the future the permission
            // call waits on.
            connectFuture.addListener(transformedFuture, executor)
            immediate = transformedFuture
        }
        val chainedCall = ChainedCall(this, resultFuture, permissionTokenCall)
        // resultFuture is returned at once and is filled only after immediate completes and
        // ChainedCall runs.
        immediate.addListener(CallbackListener(immediate, chainedCall), executor)
        return resultFuture
    }

    public companion object {
        private var sManager: ConnectionManager? = null

        private val lock: Any = Any()

        /**
         * The lock makes concurrent first calls start only one handler thread. Later calls return
         * the same manager whatever context they pass.
         */
        private fun manager(context: Context): ConnectionManager {
            return synchronized(lock) {
                if (sManager == null) {
                    val applicationContext = context.applicationContext
                    val androidContext = applicationContext
                    val handlerThread = HandlerThread("ProviderConnectionManager", 9)
                    handlerThread.start()
                    val looper = handlerThread.getLooper()
                    sManager = ConnectionManager(androidContext, looper)
                }
                sManager!!
            }
        }
    }
}
