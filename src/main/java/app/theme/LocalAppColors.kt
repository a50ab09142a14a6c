package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.theme.AppColorScheme

/** The app's colour scheme (app.ui.theme.LocalAppColors), for the files that import it from here. */
val LocalAppColors: ProvidableCompositionLocal<AppColorScheme>
    get() = app.ui.theme.LocalAppColors
