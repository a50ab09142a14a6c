/*
 * Renders a screen for choosing between dark and light theme mode. ThemeModeScreen collects the
 * view model's theme mode as Compose state and passes it into the stateless ThemeModeContent.
 * ThemeModeContent highlights the card that matches the current mode and reports a tap through
 * onModeSelected. The screen-level handler stores the chosen mode in the view model and then calls
 * onBack, so one tap both saves the choice and leaves the screen.
 */
package thememode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.mode.ThemeModeViewModel
import app.theme.ThemeMode
import app.ui.widgets.ClickableCard
import app.ui.theme.LocalExtendedColors
import theme.LocalAppColors as LocalAppColorScheme
import theme.LocalAppTypography
import app.common.NavBar
import app.common.ScreenContainer

/**
 * Each new themeMode value recomposes the content, so the highlighted card follows the mode held
 * by the view model.
 */
@Composable
fun ThemeModeScreen(
    modifier: Modifier = Modifier,
    viewModel: ThemeModeViewModel,
    onBack: () -> Unit = {}
) {
    val mode by viewModel.themeMode.collectAsState()
    ScreenContainer(modifier = modifier) {
        // The mode is passed to setThemeMode before onBack runs, so the choice reaches the view
        // model before the screen is left. A null mode is drawn as DARK, which highlights the dark
        // card.
        ThemeModeContent(
            mode = mode ?: ThemeMode.DARK,
            onBack = onBack,
            onModeSelected = {
                viewModel.setThemeMode(it)
                onBack.invoke()
            }
        )
    }
}

/**
 * Keeps no state of its own: it draws from mode and reports taps through the callbacks. Callbacks
 * left at their defaults make taps do nothing.
 */
@Composable
fun ThemeModeContent(
    modifier: Modifier = Modifier,
    mode: ThemeMode,
    onBack: () -> Unit = {},
    onModeSelected: (ThemeMode) -> Unit = {}
) {
    val colorScheme = LocalAppColorScheme.current
    // For LIGHT, darkColor becomes unselectedColor and lightColor becomes selectedColor. Any mode
    // other than DARK or LIGHT leaves both cards unselected.
    val darkColor = if (mode == ThemeMode.DARK) colorScheme.selectedColor()
    else colorScheme.unselectedColor()
    val lightColor = if (mode == ThemeMode.LIGHT) colorScheme.selectedColor()
    else colorScheme.unselectedColor()
    // The column scrolls vertically, so the two cards stay reachable when the screen is shorter
    // than the content.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())
    ) {
        NavBar(onNavBackClick = onBack)
        Text(
            text = stringResource(R.string.pura_choose_your_mode),
            style = LocalAppTypography.current.titleStyle.copy(
                color = LocalExtendedColors.current.textColor,
                fontSize = 18.sp
            )
        )
        Spacer(Modifier.height(50.dp))
        // A tap only reports DARK. The highlight moves only when the caller passes a new mode back
        // in.
        ClickableCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onModeSelected(ThemeMode.DARK)
            },
            backgroundColor = darkColor
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 33.dp, vertical = 33.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.pura_ic_dark_mode),
                    contentDescription = "",
                    modifier = Modifier.size(78.dp)
                )
                Spacer(Modifier.size(20.dp))
                Text(
                    text = stringResource(R.string.pura_dark_mode),
                    style = LocalAppTypography.current.titleStyle.copy(
                        color = LocalExtendedColors.current.textColor,
                        fontSize = 20.sp
                    )
                )
            }
        }

        Spacer(Modifier.height(20.dp))

        // Labelled with the white-mode string, but reports ThemeMode.LIGHT, which matches the
        // lightColor choice above.
        ClickableCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onModeSelected(ThemeMode.LIGHT)
            },
            backgroundColor = lightColor
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 33.dp, vertical = 33.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.pura_ic_light_mode),
                    contentDescription = "",
                    modifier = Modifier.size(78.dp)
                )
                Spacer(Modifier.size(20.dp))
                Text(
                    text = stringResource(R.string.pura_white_mode),
                    style = LocalAppTypography.current.titleStyle.copy(
                        color = LocalExtendedColors.current.textColor,
                        fontSize = 20.sp
                    )
                )
            }
        }
        Spacer(Modifier.weight(1f))
    }
}
