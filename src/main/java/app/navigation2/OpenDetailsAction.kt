/*
 * Opens the Password screen after OTP verification, passing the verified uuid from the response
 * with values fixed at construction.
 */
package app.navigation2

import androidx.navigation.NavHostController
import app.auth.response2.VerifyOtpResponse
import routing.buildQueryUrl

class OpenDetailsAction(
    private val navigator: NavHostController,
    private val id: String,
    private val type: Int,
    private val title: String,
    private val level: Int,
) : (VerifyOtpResponse) -> Unit {
    override fun invoke(it: VerifyOtpResponse) {
        // Field names differ from the keys they fill: id goes to Mobile, type to PasswordType,
        // title to LoginType, and level to LaunchFrom, whose key belongs to ForgetPassword.
        navigator.navigate(
            buildQueryUrl(
                Screen.Password,
                Screen.Password.PasswordKey.Uuid to it.verifieduuId,
                Screen.Password.PasswordKey.Mobile to id,
                Screen.Password.PasswordKey.PasswordType to type,
                Screen.Password.PasswordKey.LoginType to title,
                Screen.ForgetPassword.ForgetPasswordKey.LaunchFrom to level,
            ),
        )
    }
}
