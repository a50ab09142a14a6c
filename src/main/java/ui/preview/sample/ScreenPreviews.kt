package ui.preview.sample

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation.AppNavHost
import app.ui.theme.AppTheme

/**
 * Each value is a composable lambda, so previews can call or nest it without a preview annotation.
 */
object ScreenPreviews {
    val emptyStateContent: @Composable () -> Unit = {
        AppNavHost(
             Modifier.fillMaxSize()
        )
    }

    /**
     * Wraps emptyStateContent in AppTheme, so the nav host gets the app theme.
     */
    val buttonRowContent: @Composable () -> Unit = {
        AppTheme {
            emptyStateContent()
        }
    }
}
