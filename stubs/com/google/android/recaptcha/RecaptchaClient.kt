// Stand-in for the reCAPTCHA Enterprise Android SDK's client (com.google.android.recaptcha), which
// is not served (see ../shared/deps.md §2). Each execute makes a new random token.
package com.google.android.recaptcha

import java.security.SecureRandom
import java.util.Base64
import java.util.Collections

/**
 * A client for one site key. [execute] answers with a token made of random bytes (URL-safe
 * Base64), different each time; [issuedTokens] holds every token made, with its action, so a test
 * or the backend stand-in can tell a token it made from another.
 */
class RecaptchaClient internal constructor(val siteKey: String) {

    /** Tokens made so far, mapped to the action they were made for. */
    val issuedTokens: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())

    suspend fun execute(action: RecaptchaAction, timeout: Long = 10_000L): Result<String> {
        val bytes = ByteArray(48)
        random.nextBytes(bytes)
        val token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        issuedTokens[token] = action.action
        return Result.success(token)
    }

    private companion object {
        val random = SecureRandom()
    }
}
