package app.navigation2

import routing.buildQueryUrl
import dj.h0_2

class OpenSignInScreen(
    private val viewModel: h0_2
) : () -> Unit {
    /**
     * The launch source is sent as an enum ordinal, so reordering ForgetPasswordLaunchFrom changes
     * it.
     */
    override fun invoke() {
        val route =  buildQueryUrl(
            Screen.ForgetPassword,
            Screen.ForgetPassword.ForgetPasswordKey.LaunchFrom
                    to ForgetPasswordLaunchFrom.SignInScreen.ordinal
        )
        viewModel.navigate(route)
    }
}
