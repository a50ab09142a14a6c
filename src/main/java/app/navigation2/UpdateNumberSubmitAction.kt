/*
 * Opens VerifyAccount with ScreenID fixed at 3 and the given login value as UserID. It differs
 * from SendLoginEventAction only in that ScreenID.
 */
package app.navigation2

import routing.buildQueryUrl
import androidx.navigation.NavHostController

class UpdateNumberSubmitAction(
    private val navigator: NavHostController,
) : (String) -> Unit {

    override fun invoke(loginValue: String) {
        navigator.navigate(
            route = buildQueryUrl(
                Screen.VerifyAccount,
                Screen.VerifyAccount.VerifyAccountKey.ScreenID to 3,
                Screen.VerifyAccount.VerifyAccountKey.UserID to loginValue
            )
        )
    }
}
