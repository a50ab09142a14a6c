/*
 * Opens the SignUp screen with SignUpType set to 1 as a query parameter each time it is invoked.
 */
package app.navigation2

import androidx.navigation.NavHostController
import routing.buildQueryUrl

class OpenTrackingAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            buildQueryUrl(
                Screen.SignUp,
                Screen.SignUp.SignUpKey.SignUpType to 1,
            ),
        )
    }
}
