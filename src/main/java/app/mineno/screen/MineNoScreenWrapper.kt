/*
 * Sits between the screen's callers and MineNoContent, taking the bottom-sheet state and a
 * coroutine scope alongside the MineNo load state, step list and callbacks. Those two are the
 * inputs MineNoRetryButtonContent needs to build its retry action, which collapses the sheet after
 * retrying.
 */
package app.mineno.screen

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import app.health2.UserProfile
import app.ui.model.MineNoCategory
import app.ui.model.MineNoStepState
import kotlinx.collections.immutable.PersistentList
import quatelio.QuateLioDocument
import kotlinx.coroutines.CoroutineScope
import state.LoadState
import summary.model.MineNoData

/**
 * Forwards every argument unchanged and in the same order to MineNoContent, adding no state.
 * Several parameters share a function type, so swapping onRetry and onBack, or onScoreChange and
 * onGoalChange, still compiles.
 */
@Composable
public fun MineNoScreenWrapper(
    scope: CoroutineScope,
    stateHolder: BottomSheetScaffoldState,
    uiState: LoadState<MineNoData>,
    eventFlow: PersistentList<MineNoStepState>,
    selectedCategory: MineNoCategory,
    onScoreChange: Function2<Double, Boolean, Unit>,
    onGoalChange: Function2<Double, Boolean, Unit>,
    onRefresh: Function0<Unit>,
    onRetry: Function0<Unit>,
    onBack: Function0<Unit>,
    navHostState: UserProfile?,
    sessionState: LoadState<QuateLioDocument>?,
    onNameChange: Function1<String, Unit>,
    onError: Function1<Exception, Unit>,
    onCategorySelected: Function1<MineNoCategory, Unit>,
    onAction: Function0<Unit>,
    onTextChange: Function1<MineNoCategory, Unit>,
    onDismiss: Function0<Unit>
) {
    // onRefresh, onRetry and onBack are three Function0 values in a row, and onAction and
    // onDismiss are Function0 as well. Any change to this order must therefore be checked by name
    // against MineNoContent's declaration.
    MineNoContent(
        scope,
        stateHolder,
        uiState,
        eventFlow,
        selectedCategory,
        onScoreChange,
        onGoalChange,
        onRefresh,
        onRetry,
        onBack,
        navHostState,
        sessionState,
        onNameChange,
        onError,
        onCategorySelected,
        onAction,
        onTextChange,
        onDismiss
    )
}
