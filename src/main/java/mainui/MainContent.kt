package mainui

import androidx.compose.runtime.Composable
import app.navgraph.orderplaced.OrderPlacedNavGraph
import app.ui.theme.AppTheme

/**
 * What the pharmacy app's main activity (ZennomexMainActivity) shows: the app's theme around the
 * pharmacy graph (OrderPlacedNavGraph), which starts at the active prescriptions.
 */
object MainContent {
    val content: @Composable () -> Unit = {
        AppTheme {
            OrderPlacedNavGraph()
        }
    }
}
