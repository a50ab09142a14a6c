package app.password.state

/**
 * What the password screen is doing: setting the first password after sign-up, or replacing a
 * forgotten one after the OTP check.
 */
enum class PasswordType {
    SET_PASSWORD,
    RESET_PASSWORD
}
