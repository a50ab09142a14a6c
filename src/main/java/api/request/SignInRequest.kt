package api.request

/** Sign-in by mobile number and password; SignInContinuation turns it into a SignInNetworkRequest. */
data class SignInRequest(
    val mobile: String,
    val password: String
)
