package ui.preview.sample

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

object OtherScreenPreviews {
    /**
     * Emits nothing.
     */
    val plainContent: @Composable () -> Unit = {
 
    }

    /**
     * With plainContent empty, only what AppTheme draws appears.
     */
    val actionContent: @Composable () -> Unit = {
        AppTheme {
            plainContent()
        }
    }
}
