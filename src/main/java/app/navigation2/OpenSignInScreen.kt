/*
 * Opens Screen.ForgetPassword through a query route whose LaunchFrom key carries the ordinal of
 * ForgetPasswordLaunchFrom.SignInScreen, an integer rather than the enum's name.
 */
package app.navigation2

import androidx.navigation.NavController
import routing.buildQueryUrl

class OpenSignInScreen(
    private val viewModel: NavController
) : () -> Unit {
    override fun invoke() {
        val route =  buildQueryUrl(
            Screen.ForgetPassword,
            Screen.ForgetPassword.ForgetPasswordKey.LaunchFrom
                    to ForgetPasswordLaunchFrom.SignInScreen.ordinal
        )
        viewModel.navigate(route)
    }
}
