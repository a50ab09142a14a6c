package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import id.AppText

/**
 * TextButton content that shows the "Cancel" label.
 *
 * Counterpart to [ConfirmButtonLambda]. Both are held in [ComposableSingletons].
 *
 * @see ConfirmButtonLambda
 */
object CancelButtonLambda : @Composable (RowScope) -> Unit {

    /**
     * Renders the cancel button label.
     */
    @Composable
    override fun invoke(
        scope: RowScope
    ) {
        // The label text is fixed, like the confirm label, and the RowScope receiver is not used.
        AppText(
            text = "Cancel"
        )
    }
}
