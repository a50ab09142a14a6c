package api.request

/**
 * Sign-in by e-mail ([userName]) and password that also links the UAE Pass account named by
 * [belmeTraToken]; SignInBelmeTraContinuation sends it.
 */
data class SignInEmailWithUAETokenRequest(
    val userName: String,
    val password: String,
    val belmeTraToken: String
)
