/*
 * Draws a screen header as a full-width column holding an optional back icon, then an optional
 * title, with top and bottom padding in dp.
 */
package app.common

import ae.torvevik.pura.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import app.ui.theme.LocalExtendedColors
import id.AppTypographyLocal
import id.IconImage

/**
 * The default title style comes from theme composition locals, using the content color at 20 sp.
 */
@Composable
fun NavBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    topPadding: Float = 30f,
    bottomPadding: Float = 20f,
    showBackButton: Boolean = true,
    style: TextStyle = AppTypographyLocal.current.title.copy(
        color = LocalExtendedColors.current.contentColor,
        fontSize = 20.sp,
    ),
    onNavBackClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp, bottom = bottomPadding.dp),
    ) {
        // When the icon is hidden, onNavBackClick cannot be triggered from this header.
        if (showBackButton) {
            IconImage(
                painter =  painterResource(R.drawable.ic_nav_prev),
                contentDescription = "Nav back",
                tint = LocalExtendedColors.current.contentColor,
                modifier = Modifier.clickable(onClick = onNavBackClick),
            )
        }

        // A null title draws nothing, and the title's 20 dp top padding still applies when the
        // back icon is hidden.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 20.dp),
                style = style
            )
        }
    }

}
