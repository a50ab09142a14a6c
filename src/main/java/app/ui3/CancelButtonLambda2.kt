/*
 * Draws the fixed "Cancel" label as button row content, the same as CancelButtonLambda.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import id.AppText

object CancelButtonLambda2 : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        AppText(
            text = "Cancel"
        )
    }
}
