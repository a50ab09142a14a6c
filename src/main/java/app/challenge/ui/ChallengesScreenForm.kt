package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.ChallengeWithGraph
import app.persistent.asPersistentListState
import challenges.placeOf
import kotlinx.collections.immutable.PersistentList
import state.LoadState

/**
 * The medium challenge widget, in the form the home's grid calls it: [ChallengesScreen], a tapped
 * challenge handed on as its place in the loaded list.
 */
@Composable
fun ChallengesScreen(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<ChallengeWithGraph>>, onClick: (Int) -> Unit = {}) =
    ChallengesScreen(modifier = modifier, challengesState = loadState.asPersistentListState(), onChallengeClick = loadState.placeOf(onClick))
