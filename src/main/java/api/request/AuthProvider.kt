package api.request

/**
 * How the user signs up or in: with the app's own account (NORMAL) or through UAE Pass. [value]
 * is passed as the sign-up screen's type argument.
 */
enum class AuthProvider(val value: Int) {
    NORMAL(1),
    UAE_PASS(2)
}
