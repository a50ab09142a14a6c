package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildQueryUrl
import app.navigation.AppNavigator
import app.health2.BelmeTraUserData

/**
 * Opens the UAE Pass user-found step for a person whose Pura account was found by their UAE Pass
 * mobile or e-mail: the token goes as the screen's uuid, and the one-time code goes to that mobile.
 */
class OpenBelmeTraUserFoundAction(private val navController: NavHostController) : (BelmeTraUserData) -> Unit {
    override fun invoke(userData: BelmeTraUserData) {
        val route = Screen.BelmeTraUserFound.buildQueryUrl(
            Screen.BelmeTraUserFound.BelmeTraUserFoundKey.BelmeTraUuid to userData.belmeTraToken,
            Screen.BelmeTraUserFound.BelmeTraUserFoundKey.BelmeTraNumber to userData.mobile,
            Screen.BelmeTraUserFound.BelmeTraUserFoundKey.BelmeTraEmail to userData.email,
            Screen.BelmeTraUserFound.BelmeTraUserFoundKey.PuraNumber to userData.mobile,
            Screen.BelmeTraUserFound.BelmeTraUserFoundKey.PuraEmail to userData.email,
        )
        AppNavigator.navigate(navController, route)
    }
}
