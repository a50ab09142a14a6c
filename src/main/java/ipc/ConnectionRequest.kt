package ipc

import adapters.RemoteOperationAdapter
import futures.ResultFuture
import logging.Logger

/** A connection request queued on the connection manager; [future] gets the service version. */
class ConnectionRequest(
    val client: ServiceClient<*>,
    val logger: Logger?,
    val operation: RemoteOperationAdapter<*>,
    val future: ResultFuture<Int>
) {
    /** Fails the request with [error]. */
    fun fail(error: Throwable) {
        future.setException(error)
    }
}
