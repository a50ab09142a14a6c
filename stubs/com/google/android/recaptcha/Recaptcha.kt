// Stand-in for the reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha), which is not
// served (see ../shared/deps.md §2). There is no reCAPTCHA server here: the client makes a fresh
// random token for each action, and the stand-in remembers the tokens it made.
package com.google.android.recaptcha

import android.app.Application

/**
 * The SDK's entry point: a client per site key, as the SDK hands out.
 */
object Recaptcha {

    private val clients = java.util.concurrent.ConcurrentHashMap<String, RecaptchaClient>()

    /** The client for [siteKey]; fails for a blank key, as the SDK does for an unknown one. */
    suspend fun getClient(application: Application, siteKey: String, timeout: Long = 10_000L): Result<RecaptchaClient> {
        if (siteKey.isBlank()) {
            return Result.failure(RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY, "Site key is blank"))
        }
        return Result.success(clients.getOrPut(siteKey) { RecaptchaClient(siteKey) })
    }
}
