package app.navigation2

import androidx.navigation.NavHostController
import routing.buildTemplateUrl

/**
 * Next step of the sign-up measurements once the weight is saved: the height screen.
 */
class WeightNextAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(buildTemplateUrl(Screen.Height))
    }
}
