/*
 * Supplies the splash artwork as a stored composable lambda. It draws a full-screen box filled
 * with the theme background colour, with the logo icon centred at a fixed size and tinted from the
 * extended colours.
 */
package app.splash.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import id.AppColorSchemeLocal
import id.IconImage
import app.ui.theme.AppTheme

object SplashLogoComposables {

    /**
     * Held as a value rather than a function so it can be passed straight in as another
     * composable's content, as SplashProgress does. Both colour locals are read at composition
     * time.
     */
    val logoContent: @Composable () -> Unit = {
        val colors = AppColorSchemeLocal.LocalAppColorScheme.current
        val extendedColors = AppTheme.LocalExtendedColors.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colors.background())
        ) {
            // The logo stays a fixed 185 dp square at any screen size; only the surrounding box
            // fills the screen.
            IconImage(
                painter = painterResource(R.drawable.pura_ic_splash_logo),
                contentDescription = "Pura logo",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(185.dp, 185.dp),
                tint = extendedColors.iconTint
            )
        }
    }
}
