package ipc

import android.os.IBinder
import android.os.IInterface
import connection.ConnectionManager
import logging.Logger

/**
 * Base of the clients of a provider service: holds the shared [connectionManager], how to make
 * the service interface from its binder and how to read its version, and the connection state
 * (-1 until known) and the service once connected.
 */
open class ServiceClient<T : IInterface>(
    val logger: Logger?,
    val connectionManager: ConnectionManager,
    val requestSerializer: (IBinder) -> T,
    val responseDeserializer: (T) -> Int
) {
    var connectionState: Int = -1

    var service: T? = null
}
