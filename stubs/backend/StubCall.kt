// Part of the backend stand-in (see BackendStub.kt): one request to the app's servers.
package backend

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

/**
 * A request as a handler sees it: its headers, query and JSON body, with readers for the body
 * fields in the loose way the app's Json reads them (numbers may come quoted, nulls left out).
 */
class StubCall(private val exchange: HttpExchange) {

    val method: String = exchange.requestMethod.uppercase()

    val path: String = exchange.requestURI.path

    /** The query parameters, decoded; the last value wins. */
    val query: Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val name = it.substringBefore('=')
            val value = it.substringAfter('=', "")
            decode(name) to decode(value)
        }

    /** The raw body; read once. */
    val rawBody: ByteArray = exchange.requestBody.readBytes()

    /** The body as JSON; an empty body reads as an empty object. */
    val body: JsonElement by lazy {
        val text = rawBody.toString(Charsets.UTF_8)
        if (text.isBlank()) JsonObject(emptyMap())
        else try {
            Json.parseToJsonElement(text)
        } catch (e: Exception) {
            throw StubHttpError(400, "The request body is not valid JSON")
        }
    }

    /** One part of a multipart/form-data body. */
    class Part(val name: String, val fileName: String?, val data: ByteArray) {
        fun text() = data.toString(Charsets.UTF_8)
    }

    /** The parts of a multipart/form-data body; any other body is refused. */
    fun multipart(): List<Part> {
        val type = headers("Content-Type").firstOrNull().orEmpty()
        val boundary = type.substringAfter("boundary=", "").trim('"')
        if (!type.startsWith("multipart/form-data") || boundary.isEmpty()) throw StubHttpError(400, "A multipart form is expected")
        val body = String(rawBody, Charsets.ISO_8859_1)
        return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.map { chunk ->
            val head = chunk.substringBefore("\r\n\r\n")
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val disposition = head.lines().first { it.startsWith("Content-Disposition", ignoreCase = true) }
            val name = Regex("name=\"([^\"]*)\"").find(disposition)!!.groupValues[1]
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            Part(name, fileName, content.toByteArray(Charsets.ISO_8859_1))
        }
    }

    /** Every value of a header (the app's interceptors may send one several times). */
    fun headers(name: String): List<String> = exchange.requestHeaders[name].orEmpty()

    /** The bearer tokens in the Authorization headers. */
    fun bearerTokens(): List<String> =
        headers("Authorization").map { it.trim() }
            .filter { it.startsWith("Bearer ", ignoreCase = true) }
            .map { it.substring(7).trim() }

    /** A body field, or null when absent or JSON null. */
    fun field(name: String): JsonPrimitive? {
        val value = (body as? JsonObject)?.get(name) ?: return null
        if (value === JsonNull) return null
        return value as? JsonPrimitive ?: throw StubHttpError(400, "$name must be a plain value")
    }

    fun string(name: String): String? = field(name)?.content

    fun requireString(name: String): String =
        string(name)?.takeIf { it.isNotBlank() } ?: throw StubHttpError(400, "$name is required")

    fun int(name: String): Int? {
        val value = field(name) ?: return null
        return value.content.trim().toIntOrNull()
            ?: value.doubleOrNull?.toInt()
            ?: throw StubHttpError(400, "$name must be a whole number")
    }

    fun double(name: String): Double? {
        val value = field(name) ?: return null
        return value.content.trim().toDoubleOrNull() ?: throw StubHttpError(400, "$name must be a number")
    }

    fun boolean(name: String): Boolean? {
        val value = field(name) ?: return null
        return value.booleanOrNull ?: throw StubHttpError(400, "$name must be true or false")
    }

    private fun decode(text: String): String = java.net.URLDecoder.decode(text, Charsets.UTF_8)
}
