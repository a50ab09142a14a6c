package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import id.AppText

/**
 * TextButton content that shows the "Confirm" label.
 *
 * @see CancelButtonLambda
 */
object ConfirmButtonLambda : @Composable (RowScope) -> Unit {

    /**
     * Renders the confirm button label.
     */
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        // The label text is fixed, and the RowScope receiver is not used.
        AppText(
            text = "Confirm"
        )
    }
}
