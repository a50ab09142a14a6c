/*
 * Renders the challenges screen from three state flows of ChallengesScreenViewModel: dialog state,
 * challenge list load state and join load state. ChallengesScreen collects these flows, handles
 * back presses and the nickname and details dialogs, and listens to two one-off event streams. It
 * then passes everything to ChallengesContent, which chooses between error, spinner, list, empty
 * view or join screen. User actions go either to view model methods or to the caller's callbacks,
 * whose defaults do nothing.
 */
package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.challenge.ActiveChallengeData
import app.challenge.JoinChallenge
import app.challenge.CompletedChallenge
import app.challenge.OnGoingChallenge
import r5.ChallengeDetailsDialog
import app.challenge.award.ChallengesEmptyDialog
import app.challenge.award.NickNameDialog
import pelbelia.ui.PelbeLiaScreen
import app.challenge.ui.EmptyChallenges
import state.LoadState
import app.validation.ErrorText
import app.common.ScreenContainer
import app.common.PhoneNumberError
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each recomposition reads the latest collected values, so dialogs appear and disappear only
 * through fields of dialogState.
 */
@Composable
fun ChallengesScreen(
    viewModel: ChallengesScreenViewModel,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = NoOpAction,
    onDetailsAction: (String, Int, Float) -> Unit = NoOpNicknameCallback,
    onHideDetails: () -> Unit = NoOpDismissAction,
    onBack: () -> Unit = NoOpLeaderboardAction,
    onJoinAction: () -> Unit = NoOpJoinAction,

    ) {
    val dialogState by viewModel.mutableDialogState.collectAsState()

    val uiState by viewModel.uiState.collectAsState()
    val errorState by viewModel.errorState.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves; each event goes to JoinDialogCollector.
    LaunchedEffect(Unit) {
        viewModel.events.collect(JoinDialogCollector(viewModel))
    }
    // An open details dialog takes priority: back only calls dismissDialog, and onBack runs only
    // when no details request is set.
    BackHandler {
        if (dialogState.showChallengeDetailsDialog != null) {
            viewModel.dismissDialog()
        } else {
            onBack()
        }
    }
    if (dialogState.showNickNameDialog) {
        NickNameDialog(onSave = { nickName ->
            if (nickName.isBlank()) {
                viewModel.mutableDialogState.update { state ->
                    state.copy(
                        nickNameTextValue = state.nickNameTextValue.copy(
                            isError = true, invalidMessage = PhoneNumberError.INVALID_NICK_NAME
                        )
                    )
                }
            } else {
                // saveNickName is suspending, so it runs in viewModelScope, which keeps it going
                // even if this composable leaves composition first.
                viewModel.viewModelScope.launch { viewModel.saveNickName(nickName) }
            }
        }, onDismiss = {
            viewModel.mutableDialogState.update { it.copy(showNickNameDialog = false) }
            onBack()
        }, isLoading = dialogState.isUpdateProfileLoading, nickNameTextValue = dialogState.nickNameTextValue, onValueChange = viewModel::updateNickName)
    }
    if (dialogState.showChallengeDetailsDialog != null) {
        // The assertion is needed because dialogState is a delegated property, so the null check
        // above cannot smart-cast it.
        ChallengeDetailsDialog(onDismiss = viewModel::dismissDialog, request = dialogState.showChallengeDetailsDialog!!, onJoin = onDetailsAction
        )
    }
    LaunchedEffect(Unit) {
        // receiveAsFlow lets this collector consume each value sent to actionChannel once and show
        // it as a toast.
        viewModel.actionChannel.receiveAsFlow().collect(ProfileUpdateCollector(context))
    }

    // When isComingSoon is set, this dialog replaces all content, including the progress overlay.
    if (dialogState.isComingSoon) {
        ChallengesEmptyDialog(modifier) { onJoinAction() }
    } else {
        ChallengesContent(
            modifier = modifier,
            loadState = uiState,
            screenState = dialogState,
            onEmptyAction = onDismiss,
            onCancel = {
                // Back from the join screen returns to the list first
                if (dialogState.showJoinNewChallengeScreen) {
                    viewModel.setDialogVisible(false)
                } else {
                    onBack()
                }
            },
            onChallengeClick = viewModel::showChallengeLeaderboard,
            onHeaderClick = { challenge ->
                onDetailsAction(challenge.challengeId, challenge.challengeCycle, challenge.target)
            },
            onSheetAction = onHideDetails,
            onMessage = viewModel::joinNewChallenge,
            onJoinToggle = viewModel::setDialogVisible,
            joinState = errorState
        )
    }

}

/**
 * Driven only by its arguments; joinState is nullable, and only its Loading case adds anything.
 */
@Composable
fun ChallengesContent(
    modifier: Modifier = Modifier,
    loadState: LoadState<ActiveChallengeData>,
    screenState: ChallengeScreenState,
    onEmptyAction: () -> Unit = NoOpCloseAction,
    onCancel: () -> Unit = NoOpCancelAction,
    onChallengeClick: (OnGoingChallenge) -> Unit = NoOpChallengeCallback,
    onHeaderClick: (CompletedChallenge) -> Unit = NoOpRankCallback,
    onSheetAction: () -> Unit = NoOpSheetAction,
    onMessage: (String) -> Unit = NoOpMessageCallback,
    onJoinToggle: (Boolean) -> Unit = NoOpToggleCallback,
    joinState: LoadState<JoinChallenge>?,
) {
    ScreenContainer(modifier) {
        when (loadState) {


            is LoadState.Failure -> {
                Box(
                    Modifier.fillMaxSize()

                ) {

                    ErrorText(loadState.exception.message ?: "", modifier = Modifier.align(Alignment.Center))
                }

            }

            is LoadState.Loading -> {
                Box(Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }

            is LoadState.Success -> {
                val data = loadState.data
                // Missing values default to 0; they are passed positionally, so points holds
                // streak, rank holds totalFitCoins and completedCount holds achievingPotential.
                val points = data?.streak ?: 0
                val rank = data?.totalFitCoins ?: 0
                val completedCount = data?.achievingPotential ?: 0
                val onGoingChallenges = data?.ongoing
                val completedChallenges = data?.completed
                // The join screen replaces the list only when joining is possible
                if ((data?.ongoing?.isEmpty() != true && !screenState.showJoinNewChallengeScreen) || data?.isJoinEnable != true) {
                    if (onGoingChallenges != null) {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(20.dp)
                        ) {
                            // The returned function is invoked with this LazyColumn's list scope,
                            // so it adds items directly to the column.
                            ChallengeScreenContent(
                                onGoingChallenges,
                                completedCount,
                                rank,
                                points,
                                onSheetAction,
                                onChallengeClick,
                                loadState,
                                onJoinToggle,
                                completedChallenges,
                                onEmptyAction,
                                onHeaderClick
                            )(this)
                        }
                    } else {
                        // Reached when ongoing is null, including when data itself is null.
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            EmptyChallenges()
                        }
                    }
                } else {

                    PelbeLiaScreen(onJoinClick = onMessage, onBackClick = onCancel)
                }

            }
        }
        // Progress overlay while a challenge action is running
        if (joinState is LoadState.Loading) {
            Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}
