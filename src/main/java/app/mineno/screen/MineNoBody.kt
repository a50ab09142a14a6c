package app.mineno.screen

import androidx.compose.runtime.Composable
import app.health2.UserProfile
import app.ui.model.MineNoCategory
import app.ui.model.MineNoStepState
import kotlinx.collections.immutable.PersistentList
import quatelio.QuateLioDocument
import state.LoadState
import summary.model.MineNoData

/**
 * The score screen's body under the info sheet: [MineNoContentLayout] (error, loading, the
 * calculated score, or the steps to calculate it) with the screen's callbacks in its order.
 * Retake on the calculated score is [onRefresh]; "Calculate" goes to the pending screen.
 */
@Composable
fun MineNoBody(
    uiState: LoadState<MineNoData>,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    stepsState: PersistentList<MineNoStepState>,
    selectedCategory: MineNoCategory,
    user: UserProfile?,
    uploadState: LoadState<QuateLioDocument>?,
    onScoreChange: (Double, Boolean) -> Unit,
    onGoalChange: (Double, Boolean) -> Unit,
    onRetry: (String) -> Unit,
    onError: (Exception) -> Unit,
    onStepSelected: (MineNoCategory) -> Unit,
    onDismiss: () -> Unit,
    navigateToPendingScreen: () -> Unit,
    onSaveSelection: (MineNoCategory) -> Unit,
) {
    MineNoContentLayout(
        uiState = uiState,
        onBack = onBack,
        onRetry = onRefresh,
        eventFlow = stepsState,
        selectedCategory = selectedCategory,
        navHostState = user,
        sessionState = uploadState,
        onScoreChange = onScoreChange,
        onGoalChange = onGoalChange,
        onNameChange = onRetry,
        onError = onError,
        onCategorySelected = onStepSelected,
        onDismiss = onDismiss,
        onConfirm = navigateToPendingScreen,
        onTextChange = onSaveSelection,
    )
}
