/*
 * Content for an AnimatedVisibility block that draws Components.NavBar with fixed icon and title
 * arguments. Its callBack is the text looked up for the state's phoneNumberError.
 */
package signup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.signup.SignUpState
import app.ui.theme.StringResources
import components.Components

internal class PhoneErrorAnimatedContent(
    private val uiState: SignUpState
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // visibilityScope is unused, and the error comes from the SignUpState captured at
        // construction.
        Components.NavBar(leadingIconType = 5, isHomeScreen = false, title = 6, trailingIconType = null, callBack = StringResources.get(uiState.phoneNumberError))
    }
}
