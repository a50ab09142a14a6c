package id

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.AppColorScheme
import app.ui.theme.LocalAppColors

/** The app's colour scheme (LocalAppColors) under the names the screens read it by. */
object AppColorSchemeLocal {
    val local: ProvidableCompositionLocal<AppColorScheme> get() = LocalAppColors

    val colors: ProvidableCompositionLocal<AppColorScheme> get() = LocalAppColors

    val LocalAppColorScheme: ProvidableCompositionLocal<AppColorScheme> get() = LocalAppColors

    val current: AppColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
}
