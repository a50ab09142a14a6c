package yu

import com.google.gson.Gson

/**
 * Readable name for a fresh Gson as the code calls it: the target class first, then the JSON;
 * toJson writes any value as JSON.
 */
class JsonBuilder {
    fun <T> fromJson(type: Class<T>, json: String): T = Gson().fromJson(json, type)

    fun toJson(src: Any?): String = Gson().toJson(src)
}
