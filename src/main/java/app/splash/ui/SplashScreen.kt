/*
 * Splash screen entry point that relays the view model's navigation events to the caller while
 * drawing the logo content without padding.
 */
package app.splash.ui

import ae.torvevik.pura.ui.screen.splash.SplashViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.PaddedContent
import app.navigation2.Screen
import app.splash.ui.SplashLogoComposables.logoContent

@Composable
fun SplashScreen(
    viewModel: SplashViewModel,
    onNavigate: (Screen?) -> Unit = {}
) {
    // Forward every navigation event of the view model to the caller
    LaunchedEffect(Unit) {
        // Keyed on Unit, collection starts once when the screen enters composition and is
        // cancelled when it leaves; null screens are forwarded unchanged.
        viewModel.event.collect { onNavigate(it) }
    }
    SplashProgress()
}

@Composable
fun SplashProgress(modifier: Modifier = Modifier) {
    // Zero padding lets the logo box cover the whole area.
    PaddedContent(modifier = modifier, padding = 0.dp, content = logoContent)
}
