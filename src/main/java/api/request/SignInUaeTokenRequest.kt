package api.request

/**
 * Sign-in by mobile and password that also links the UAE Pass account named by [belmeTraToken];
 * SignInBelmeTraPhoneHandler sends it.
 */
data class SignInUaeTokenRequest(
    val mobile: String,
    val password: String,
    val belmeTraToken: String
)
