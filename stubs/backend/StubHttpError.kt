// Part of the backend stand-in (see BackendStub.kt): stands in for the error replies of the app's
// servers.
package backend

/**
 * Thrown by a handler to answer with a non-2xx status. The stand-in sends it in the servers'
 * envelope (`data` null, `message`), the body the app's ApiExceptionMapper reads the message
 * from: 401 maps to Unauthorized there, any other 4xx to BadRequest.
 */
class StubHttpError(val status: Int, override val message: String) : RuntimeException(message)
