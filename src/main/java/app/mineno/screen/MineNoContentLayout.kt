/*
 * Chooses what the MineNo screen shows from one load state, inside a full-size column. A failure
 * shows the error content and loading shows a spinner, each under a back bar. A success hands off
 * to DortaViaScreen when every step is done, or else to CalculatePureScoreContent with the step
 * list, profile, document state and callbacks. Any other state leaves the column empty.
 */
package app.mineno.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.PaddedContent
import app.dortavia.ui.DortaViaScreen
import app.ui.model.MineNoCategory
import app.ui.model.MineNoStepState
import app.health2.UserProfile
import quatelio.QuateLioDocument
import pura.score.calculate.CalculatePureScoreContent
import state.LoadState
import summary.model.MineNoData
import kotlinx.collections.immutable.PersistentList

@Composable
public fun MineNoContentLayout(uiState: LoadState<MineNoData>, onBack: Function0<Unit>,
        onRetry: Function0<Unit>, eventFlow: PersistentList<MineNoStepState>,
        selectedCategory: MineNoCategory, navHostState: UserProfile?, sessionState: LoadState<QuateLioDocument>?,
        onScoreChange: Function2<Double, Boolean, Unit>, onGoalChange: Function2<Double, Boolean, Unit>,
        onNameChange: Function1<String, Unit>, onError: Function1<Exception, Unit>, onCategorySelected:
        Function1<MineNoCategory, Unit>, onDismiss: Function0<Unit>, onConfirm: Function0<Unit>,
        onTextChange: Function1<MineNoCategory, Unit>) {
    Column(Modifier.fillMaxSize()) {
        if (uiState is LoadState.Failure) {
            PaddedContent {
                MineNoErrorContent(
                    onBack,
                    uiState
                )
            }
        } else if (uiState == LoadState.Loading) {
            PaddedContent {
                MineNoLoadingContent(onBack)
            }
        } else if (uiState is LoadState.Success) {
            val data = uiState.data
            // isAllCompleted picks the finished screen over the step-by-step calculation, and the
            // finished screen gets the whole uiState rather than just data.
            if (data.isAllCompleted()) {
                DortaViaScreen(uiState, onBack, onRetry)
            } else {
                // Arguments are positional and several share a function type, so the order must
                // follow CalculatePureScoreContent's parameters by name. Here onBack sits between
                // onError and onCategorySelected, unlike in this function's own list, and onRetry
                // is not passed.
                CalculatePureScoreContent(
                    data,
                    eventFlow,
                    selectedCategory,
                    navHostState,
                    sessionState,
                    onScoreChange,
                    onGoalChange,
                    onNameChange,
                    onError,
                    onBack,
                    onCategorySelected,
                    onDismiss,
                    onConfirm,
                    onTextChange
                )
            }
        }
    }
}
