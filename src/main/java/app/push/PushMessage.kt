package app.push

import android.content.Context
import android.net.Uri
import app.media.MediaUtils
import org.json.JSONObject

class PushMessage {

    @JvmField
    var payload: Any? = null

    /**
     * Holds a String or a Context depending on the constructor. getValue and parseDeepLink each
     * cast it, so call only the one that matches.
     */
    @JvmField
    val value: Any?

    constructor(value: String?) {
        this.value = value
    }

    constructor(value: String?, payload: HashMap<*, *>?) {
        this.value = value
        this.payload = payload
    }

    constructor(context: Context, fcmPayload: JSONObject) {
        this.value = context
        this.payload = fcmPayload
    }

    fun parseDeepLink(): Uri? {

        val context = value as Context

        if (!MediaUtils.isDefaultActionEnabled(context)) return null

        if (MediaUtils.isLaunchUrlSuppressed(context)) return null

        // A missing "custom" key gives an empty string, which means there is no link to parse.
        val custom = (payload as JSONObject).optString("custom")
        if (custom.isEmpty()) return null
        val jsonObject = JSONObject(custom)

        var url = ""

        if (jsonObject.has("u")) url = jsonObject.optString("u")

        // strips leading and trailing control characters and spaces
        return if (url == "") null else Uri.parse(url.trim { it <= ' ' })

    }

    // getters

    fun getValue() = this.value as String?

    fun getPayload() = this.payload as Map<*, *>?

}
