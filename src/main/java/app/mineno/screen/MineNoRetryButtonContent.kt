package app.mineno.screen

import androidx.compose.runtime.Composable
import id.r0
import kotlinx.coroutines.CoroutineScope

@Composable
public fun MineNoRetryButtonContent(
    stateHolder: r0,
    onRetry: Function0<Unit>,
    scope: CoroutineScope
) {
    // A new retry action is built on every recomposition.
    MineNoInfo(MineNoRetryAction(stateHolder, onRetry, scope))
}
