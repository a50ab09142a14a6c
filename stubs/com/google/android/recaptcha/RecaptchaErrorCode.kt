// Stand-in for the reCAPTCHA Enterprise Android SDK's error codes (com.google.android.recaptcha),
// which is not served (see ../shared/deps.md §2); only the code the stand-in raises.
package com.google.android.recaptcha

/** Why a reCAPTCHA call failed. */
enum class RecaptchaErrorCode { INVALID_SITEKEY }
