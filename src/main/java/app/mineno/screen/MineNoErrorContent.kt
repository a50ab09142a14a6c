/*
 * Shows a back bar over a centred error message, and weight gives the message box the rest of the
 * column's height.
 */
package app.mineno.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.NavBar
import app.common.StyledText
import state.LoadState
import summary.model.MineNoData

@Composable
public fun ColumnScope.MineNoErrorContent(onClick: Function0<Unit>, uiState: LoadState<MineNoData>) {
    NavBar(onNavBackClick = onClick)
    Box(Modifier.weight(1.0f), contentAlignment = Alignment.Center) {
        // Callers must pass a Failure, because the cast throws on any other state.
        // MineNoContentLayout calls this only in that branch. A null message shows as empty text.
        StyledText(
            text = (uiState as LoadState.Failure).exception.message ?: ""
        )
    }
}
