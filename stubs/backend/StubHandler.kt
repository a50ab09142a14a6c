// Part of the backend stand-in (see BackendStub.kt): one endpoint of the app's servers.
package backend

/**
 * Serves one endpoint. It runs under the stand-in's lock, so handlers read and change the
 * in-memory state without further locking; it throws [StubHttpError] to answer with an error.
 */
fun interface StubHandler {
    fun handle(call: StubCall): StubReply
}
