/*
 * Hands MineNoInfo a retry action that calls onRetry and then partially expands the sheet,
 * building a new action object on each recomposition.
 */
package app.mineno.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

@Composable
public fun MineNoRetryButtonContent(
    stateHolder: BottomSheetScaffoldState,
    onRetry: Function0<Unit>,
    scope: CoroutineScope
) {
    MineNoInfo(MineNoRetryAction(stateHolder, onRetry, scope))
}
