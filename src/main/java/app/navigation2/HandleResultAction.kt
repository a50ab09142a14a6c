/*
 * Turns an optional Screen into navigation: a non-null screen is opened through its template URL,
 * while null runs onEmpty without navigating.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import routing.buildTemplateUrl

internal class HandleResultAction(
    private val composer: AnimatedContentScope,
    private val navigator: NavHostController,
    private val onEmpty: () -> Unit,
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        if (screen != null) {
            navigator.navigate(
                buildTemplateUrl(screen),
            )
        } else {
            onEmpty()
        }
    }
}
