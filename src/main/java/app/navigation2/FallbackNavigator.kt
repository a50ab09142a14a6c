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
 * scope, which the route hands over with the controller.
 */
class FallbackNavigator(
    val animatedVisibilityScope: AnimatedContentScope,
    private val navController: NavHostController,
    private val onSplashFinished: () -> Unit,
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        if (screen == null) {
            onSplashFinished()
            return
        }
        navController.navigate(buildQueryUrl(screen)) {
            popUpTo(buildTemplateUrl(Screen.Splash)) { inclusive = true }
        }
    }
}
