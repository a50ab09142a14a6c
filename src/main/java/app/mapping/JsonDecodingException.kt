@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import kotlinx.serialization.SerializationException

/**
 * The JSON decoding failure kotlinx-serialization throws, with its message naming the offset
 * ("Unexpected JSON token at offset ..."); the library keeps its factory internal.
 */
fun JsonDecodingException(offset: Int, message: String): SerializationException =
    kotlinx.serialization.json.internal.JsonDecodingException(offset, message)

/** As above, with the offending [input] appended to the message. */
fun JsonDecodingException(offset: Int, message: String, input: CharSequence): SerializationException =
    kotlinx.serialization.json.internal.JsonDecodingException(offset, message, input)
