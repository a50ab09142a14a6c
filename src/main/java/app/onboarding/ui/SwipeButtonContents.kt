/*
 * Holds two fixed composable lambdas for a swipe button's content: a swipe drawable before
 * completion and a done vector after it. Both draw a 22 dp icon.
 */
package app.onboarding.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import icons.doneIcon
import theme.AppColorSchemeLocal
import id.IconImage

/** Content-Composables für den Swipe-Button. */
object SwipeButtonContents {
    /**
     * The tint is read from the composition-local color scheme on each composition, so the icon
     * follows scheme changes.
     */
    val swipeButtonContent: @Composable () -> Unit = {
        val colors = AppColorSchemeLocal.current
        IconImage(
            painter = painterResource(R.drawable.ic_swipe_button),
            contentDescription = "Swipe",
            modifier = Modifier.size(22.dp),
            tint = colors.iconTint(),
        )
    }

    /**
     * This matches the swipe content in size and tint, so switching between the two does not
     * change the icon's footprint.
     */
    val doneButtonContent: @Composable () -> Unit = {
        val colors = AppColorSchemeLocal.current
        IconImage(
            imageVector = doneIcon(),
            contentDescription = "Done",
            modifier = Modifier.size(22.dp),
            tint = colors.iconTint(),
        )
    }
}
