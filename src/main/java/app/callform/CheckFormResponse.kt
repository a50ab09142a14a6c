package app.callform

import zu.b_2

/**
 * Wraps one CheckForm together with the msg text and the success flag.
 */
data class CheckFormResponse(
    @b_2("data")
    val checkForm: CheckForm,
    val msg: String,
    val success: Boolean
)
