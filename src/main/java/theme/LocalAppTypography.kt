package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import id.AppTypography
import id.AppTypographyLocal

/** The app's text styles (AppTypographyLocal.local), for the files that import them from here. */
val LocalAppTypography: ProvidableCompositionLocal<AppTypography>
    get() = AppTypographyLocal.local
