package ipc

/** Applied to the service version once connected: records it as the client's connection state. */
class ConnectionTransform(private val client: ServiceClient<*>) : (Int) -> Int {
    override fun invoke(version: Int): Int {
        client.connectionState = version
        return version
    }
}
