package api.request

/** Sign-in by e-mail ([userName]) and password; SignInUsingEmailHandler sends it. */
data class SignInEmailRequest(
    val userName: String,
    val password: String
)
