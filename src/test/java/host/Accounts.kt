package host

import backend.BackendStub
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Makes an account on the backend stand-in as a user who finished sign-up would have it: signed
 * up, mobile verified by the code the stand-in sent, password set. Plain HTTP, not the app.
 */
fun BackendStub.account(email: String, mobile: String, password: String) {
    post("api/user/sign-up", buildJsonObject {
        put("userName", email); put("fullName", "Test User"); put("mobile", mobile)
        // The number is a fixed prefix plus the mobile's last eight digits, so each mobile gets
        // its own: "+971501110011" gives "784199001110011".
        put("identificationNo", "7841990" + mobile.filter { it.isDigit() }.takeLast(8)); put("identificationType", 1); put("emirate", 1)
        put("nationality", "AE"); put("country", "AE")
    })
    post("api/user/create-otp", buildJsonObject { put("userName", mobile) })
    val verified = post("api/user/verify-otp", buildJsonObject {
        put("mobile", mobile); put("otp", lastCode(mobile)!!.toInt())
    })
    post("api/user/set-password", buildJsonObject {
        put("verifieduuId", verified["verifieduuId"]!!.jsonPrimitive.content)
        put("newPassword", password); put("confirmPassword", password); put("mobile", mobile)
    })
}

private fun BackendStub.post(path: String, body: JsonObject): JsonObject {
    val request = Request.Builder().url(baseUrl + path)
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { response ->
        val text = response.body!!.string()
        // A refused step fails with its path, status and body.
        check(response.isSuccessful) { "$path: ${response.code} $text" }
        // Every step's reply must carry a "data" object, even when the caller ignores it.
        return Json.parseToJsonElement(text).jsonObject["data"]!!.jsonObject
    }
}
