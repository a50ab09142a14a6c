package login

/**
 * How the user signs in: with a phone number (PHONE, or NUMBER as some screens name it) or with an
 * email address.
 */
enum class LoginType {
    PHONE,
    EMAIL,
    NUMBER
}
