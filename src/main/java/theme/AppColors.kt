package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.AppColorScheme
import app.ui.theme.LocalAppColors

/** The app's colour scheme of the current theme. */
@Composable
@ReadOnlyComposable
fun appColors(): AppColorScheme = LocalAppColors.current
