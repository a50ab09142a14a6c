/*
 * Shows a widget's options in a dialog pinned to the bottom of the window, with
 * WidgetHeaderContent rendering the content inside a Surface. Dismiss requests and widget-size
 * clicks are passed straight through. With the default NoOpAction, a dismiss request calls
 * nothing, so the caller must stop composing the dialog to close it.
 */
package app.home.cards

import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogWindowProvider
import app.domain.stats.WidgetSize
import app.domain.stats.WidgetType
import app.health2.CardType
import androidx.compose.material3.Surface
import app.widgets.state.WidgetsState

@Composable
fun showWidgetSheet(
    modifier: Modifier = Modifier,
    widgetType: WidgetType,
    widgetsState: WidgetsState,
    deviceBrand: CardType = CardType.FITBIT,
    onWidgetClick: (WidgetSize) -> Unit,
    onDismiss: () -> Unit = NoOpAction,
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // The cast assumes the parent of the dialog content's view implements
        // DialogWindowProvider, which holds inside a Compose Dialog. It gives access to the
        // dialog's window so its gravity can be set.
        val dialogWindowProvider = LocalView.current.parent as DialogWindowProvider
        dialogWindowProvider.window.setGravity(Gravity.BOTTOM)

        Surface {
            WidgetHeaderContent(modifier, widgetType, deviceBrand, onWidgetClick, onDismiss, widgetsState)
        }
    }
}

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
