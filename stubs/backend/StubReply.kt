// Part of the backend stand-in (see BackendStub.kt): stands in for the success replies of the
// app's servers.
package backend

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * What a handler answers: the `data` of the servers' envelope (GeneralResponseModel: data,
 * requestLogId, message) and its message; or, for the servers that send no envelope (the Fitbit
 * and Whoop APIs, their sign-in pages), the whole [body] with its [contentType], or a file's [bytes].
 */
class StubReply(
    val data: JsonElement = JsonNull,
    val message: String? = null,
    val body: String? = null,
    val contentType: String = "application/json; charset=utf-8",
    /** A file's bytes, sent as they are (the file storage); takes the place of [body]. */
    val bytes: ByteArray? = null,
)
