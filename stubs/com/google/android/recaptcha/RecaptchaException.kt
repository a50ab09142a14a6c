// Stand-in for the reCAPTCHA Enterprise Android SDK's error (com.google.android.recaptcha), which
// is not served (see ../shared/deps.md §2).
package com.google.android.recaptcha

/** A failed reCAPTCHA call, with the SDK's error code. */
class RecaptchaException(val errorCode: RecaptchaErrorCode, message: String) : Exception(message)
