/*
 * Options for a navigate call: pop back to the sign-in entry and remove it too. If that entry is
 * not on the stack, nothing is popped.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

object NavigateWithPopUpLambda : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        val route = buildTemplateUrl(Screen.SignIn)
        options.popUpTo(route, PopUpToInclusive)
    }
}
