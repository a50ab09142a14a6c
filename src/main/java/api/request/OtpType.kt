package api.request

/**
 * What a one-time code is asked for; the verify screens send it with the code request.
 */
enum class OtpType {
    SIGNUP,
    FORGOT_PASSWORD,
    UPDATE_MOBILE,
    VERIFY_UAE_PASS_USER
}
