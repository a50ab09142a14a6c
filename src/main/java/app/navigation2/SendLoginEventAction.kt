/*
 * Takes a user id and opens VerifyAccount with ScreenID 1 and that id as UserID.
 * UpdateNumberSubmitAction opens the same screen with ScreenID 3.
 */
package app.navigation2

import routing.buildQueryUrl
import androidx.navigation.NavHostController

class SendLoginEventAction(
    private val navigator: NavHostController,
) : (String) -> Unit {

    override fun invoke(userId: String) {
        navigator.navigate(
            route = buildQueryUrl(
                Screen.VerifyAccount,
                Screen.VerifyAccount.VerifyAccountKey.ScreenID to 1,
                Screen.VerifyAccount.VerifyAccountKey.UserID to userId
            )
        )
    }
}
