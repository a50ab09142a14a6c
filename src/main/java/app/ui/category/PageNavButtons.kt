/*
 * Holds shared composable slots for paged navigation: a content lambda that ignores its
 * ContentState and draws nothing, plus previous and next arrow icons tinted from the extended
 * theme colours.
 */
package app.ui.category

import ae.torvevik.pura.R
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.LocalExtendedColors
import state.ContentState

object PageNavButtons {
    val emptyContent: @Composable (ContentState) -> Unit = { }

    val previousButton = @Composable {
        Icon(painterResource(R.drawable.ic_nav_prev), "Previous", tint = LocalExtendedColors.current.iconTint)
    }

    val nextButton = @Composable {
        Icon(painterResource(R.drawable.ic_nav_next), "Next", tint = LocalExtendedColors.current.iconTint)
    }
}
