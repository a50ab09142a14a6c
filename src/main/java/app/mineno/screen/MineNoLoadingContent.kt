/*
 * Shows the back bar with a progress spinner centred in the rest of the column. The ColumnScope
 * receiver is what makes weight available, giving the box the remaining height.
 */
package app.mineno.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.NavBar

@Composable
public fun ColumnScope.MineNoLoadingContent(onClick: Function0<Unit>) {
    NavBar(onNavBackClick = onClick)
    Box(Modifier.weight(1.0f), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
