package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import routing.buildQueryUrl
import routing.buildTemplateUrl

/**
 * Where the splash goes once the sign-up flow check is done: to the screen the check names, with
 * its arguments at their defaults and the splash taken off the back stack; or, when the check
 * names none (the user is signed in and set up), to [onSplashFinished], the auth graph's outer
 * callback that opens the main screen. [animatedVisibilityScope] is the splash destination's
 * scope, which the route hands over with the controller; [userId] gives the stored user's mobile
 * for the code step.
 */
class FallbackNavigator(
    val animatedVisibilityScope: AnimatedContentScope,
    private val navController: NavHostController,
    private val onSplashFinished: () -> Unit,
    private val userId: () -> String = { "" },
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        if (screen == null) {
            onSplashFinished()
            return
        }
        // The code step is for the stored user, whose mobile it names and sends codes to.
        val route = if (screen == Screen.VerifyAccount) {
            buildQueryUrl(screen, Screen.VerifyAccount.VerifyAccountKey.UserID to userId())
        } else buildQueryUrl(screen)
        navController.navigate(route) {
            popUpTo(buildTemplateUrl(Screen.Splash)) { inclusive = true }
        }
    }
}
