// Stand-in for the reCAPTCHA Enterprise Android SDK's action (com.google.android.recaptcha), which
// is not served (see ../shared/deps.md §2).
package com.google.android.recaptcha

/** The user action a token is asked for; [custom] names an action of the app's own. */
class RecaptchaAction private constructor(val action: String) {

    companion object {
        @JvmStatic
        fun custom(customAction: String): RecaptchaAction = RecaptchaAction(customAction)
    }

    override fun toString(): String = action
}
