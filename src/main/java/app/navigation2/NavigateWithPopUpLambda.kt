package app.navigation2

import androidx.navigation.NavOptionsBuilder

object NavigateWithPopUpLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        val route = buildTemplateUrl(Screen.SignIn.instance)
        // Removes the sign-in entry and everything above it before the new destination is pushed.
        options.popUpTo(route, PopUpToInclusive)
    }
}
