package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Theme colours read under the names the date picker uses: the header's content is the app's primary. */
object LocalState {
    val HeaderContent: Color
        @Composable @ReadOnlyComposable get() = LocalExtendedColors.current.primary
}
