/*
 * Shows the recommended challenges screen. A stateful entry collects view model state, starts the
 * load and passes callbacks to a stateless content composable. That composable draws a nav bar
 * above a spinner, an empty message, a keyed list or an error, depending on the load state. A
 * details dialog is drawn whenever the screen state holds a challenge.
 */
package pelbelia.ui

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.challenge.recommended.PelbeLiaViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.challenge.RecommendedChallenge
import app.common.NavBar
import app.validation.ErrorText
import r5.RecommendedChallengeDialog
import kotlinx.coroutines.launch
import app.persistent.PersistentList
import org.koin.androidx.compose.koinViewModel
import state.LoadState

/**
 * Stateless: everything shown comes from challengeState, and every user action leaves through the
 * callbacks, so it can be driven with any state without a view model.
 */
@Composable
fun PelbeLiaContent(
    modifier: Modifier = Modifier,
    challengeState: LoadState<PersistentList<RecommendedChallenge>>,
    onJoinClick: (String) -> Unit = {},
    onBackClick: () -> Unit,
    onDetailsOpen: (RecommendedChallenge) -> Unit = {}
) {

    // Status bar insets are padded here so the nav bar sits below the system bar, and the 16dp
    // spacing separates the nav bar from the body.
    Column(
        modifier = modifier.fillMaxSize().windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        NavBar(title = stringResource(R.string.pura_recommended_challenges_title)) { onBackClick() }
        // Any state other than Loading, Success or Failure draws nothing below the nav bar.
        when (challengeState) {
            is LoadState.Loading -> {
                // weight(1f) makes the body take all the height left below the nav bar.
                Box(
                    modifier = Modifier.weight(1f).fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
            is LoadState.Success -> {
                val challenges = challengeState.data

                // A successful load with no items shows a message instead of an empty list.
                if (challenges.isEmpty())
                    Box(modifier = Modifier.weight(1f).fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                        Text(stringResource(R.string.pura_empty_recommended_challenges),
                            modifier= Modifier.padding(top = 64.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                else
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(20.dp)
                    ) {
                        // Keys are challenge ids, so rows keep their state when the list changes
                        // order, and Compose throws if two challenges share an id. The join
                        // callback given to each row turns the clicked challenge into its id
                        // before calling onJoinClick.
                        items(
                            count = challenges.size,
                            key = { index ->
                                val item = challenges[index]
                                item.challengeId
                            },
                            itemContent = { index ->
                                RecommendedChallengeItemContent(challenges, onDetailsOpen, { onJoinClick(it.challengeId) }, index)
                            },
                            contentType = { null }
                        )
                    }
            }
            is LoadState.Failure -> {
                // Unlike the other branches, this box is not weighted. A null exception message
                // becomes an empty string.
                Box(modifier = Modifier.fillMaxSize()) {
                    ErrorText(challengeState.exception.message ?: "", modifier = Modifier.align(Alignment.Center))
                }
            }
            else -> {}
        }
    }
}

/**
 * Stateful entry: it takes the view model from Koin by default and wires its state and actions
 * into PelbeLiaContent.
 */
@Composable
fun PelbeLiaScreen(modifier: Modifier = Modifier,
                                onJoinClick: (String) -> Unit,
                                onBackClick: () -> Unit,
                                model: PelbeLiaViewModel = koinViewModel()
) {
    // Both flows are collected only while the lifecycle is at least started, so collection pauses
    // in the background.
    val challengeState by model.uiState.collectAsStateWithLifecycle()
    val screenState by model.mutableListState.collectAsStateWithLifecycle()

    // Keyed on Unit, the load starts once each time this composable enters composition, and
    // recompositions do not restart it. Because it is launched in viewModelScope, the load keeps
    // running even if the screen leaves composition.
    LaunchedEffect(Unit) {
        model.viewModelScope.launch {
            getRecommendedChallenge(model)
        }
    }
    // System back presses go to the same callback as the nav bar back arrow.
    BackHandler {
        onBackClick()
    }

    // The dialog is drawn only while the screen state holds a challenge. Dismissing it asks the
    // view model to hide it, and selecting joins that challenge by id.
    screenState.run {
        showChallengeDetailsDialog?.let { challenge ->
            RecommendedChallengeDialog(
                onDismiss = model::hideChallengeDialog,
                challenge = challenge,
                onSelected = { onJoinClick(it.challengeId) }
            )
        }
    }

    // Tapping a row asks the view model to show the details dialog, while joining from a row goes
    // straight to onJoinClick.
    PelbeLiaContent(
        modifier = modifier,
        challengeState = challengeState,
        onDetailsOpen = { challenge ->
            model.showJoinDialog(challenge)
        },
        onJoinClick = {
           onJoinClick(it)
        },
        onBackClick=onBackClick
    )
}
