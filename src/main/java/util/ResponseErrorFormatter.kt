package util

import retrofit2.Response

/**
 * Builds the error text shown when a failed response has no readable error body: the caller's
 * prefix ("Error: "), then the HTTP status code and the status message.
 */
object ResponseErrorFormatter {
    @JvmStatic
    fun format(response: Response<*>, prefix: StringBuilder): String =
        prefix.append(response.code()).append(' ').append(response.message()).toString()

    /** The same text under the name the question and appointment screens call. */
    @JvmStatic
    fun formatError(response: Response<*>, prefix: StringBuilder): String = format(response, prefix)
}
