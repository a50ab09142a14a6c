package app.navigation2

import androidx.navigation.NavHostController
import app.analytics.buildQueryUrl
import app.navigation.AppNavigator
import app.health2.BelmeTraUserData
import kotlinx.serialization.json.Json

/**
 * The user data travels as a JSON string in the route query. The receiver must decode it with the
 * same BelmeTraUserData serializer.
 */
class NavigateWithSerializedStateAction(private val navController: NavHostController) : (BelmeTraUserData) -> Unit {
    override fun invoke(userData: BelmeTraUserData) {
        val route = Screen.SignUp.buildQueryUrl(
            Screen.SignUp.SignUpKey.SignUpType to 2,
            Screen.SignUp.SignUpKey.SignUpUaeUseData to Json.encodeToString(BelmeTraUserData.serializer(), userData)
        )
        AppNavigator.navigate(navController, route)
    }
}
