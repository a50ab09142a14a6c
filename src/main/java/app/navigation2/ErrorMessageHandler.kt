/*
 * Navigates the held NavController to the template route built from a given Screen; when the
 * Screen is null it calls onFailure instead and does not navigate.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavController
import routing.buildTemplateUrl

class ErrorMessageHandler(
    private val viewModelRef: AnimatedContentScope,
    private val viewModel: NavController,
    private val onFailure: () -> Unit
) : (Screen?) -> Unit {
    override fun invoke(nextScreen: Screen?) {
        if (nextScreen != null) {
            val route = buildTemplateUrl(nextScreen)
            viewModel.navigate(route)
        } else {
            onFailure()
        }
    }
}
