package yu

import com.google.gson.Gson

/**
 * Readable name for a fresh Gson as the code calls it: the target class first, then the JSON.
 */
class JsonBuilder {
    fun <T> fromJson(type: Class<T>, json: String): T = Gson().fromJson(json, type)
}
