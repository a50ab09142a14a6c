package app.navigation2

import androidx.navigation.NavHostController
import app.auth.response2.VerifyOtpResponse

private class OpenDetailsAction(
    private val navigator: NavHostController,
    private val id: String,
    private val type: Int,
    private val title: String,
    private val level: Int,
) : (VerifyOtpResponse) -> Unit {
    /**
     * Called with the verify-OTP response. Its verifieduuId and the constructor values become
     * query parameters of the password route.
     */
    override fun invoke(it: VerifyOtpResponse) {
        // level travels under the forget-password launch-from key.
        navigator.navigate(
            buildQueryUrl(
                Screen.Password,
                Screen.Password.PasswordKey.PasswordUuidKey to it.verifieduuId,
                Screen.Password.PasswordKey.PasswordMobileKey to id,
                Screen.Password.PasswordKey.PasswordPasswordTypeKey to type,
                Screen.Password.PasswordKey.PasswordLoginTypeKey to title,
                Screen.ForgetPassword.ForgetPasswordKey.ForgetPasswordLaunchFromKey to level,
            ),
        )
    }
}
