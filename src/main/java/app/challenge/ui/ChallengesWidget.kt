package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.ChallengeWithGraph
import challenges.ChallengesPanel
import kotlinx.collections.immutable.PersistentList
import state.LoadState

/** The medium challenge widget, in the form the home's grid calls it: the challenge widget's card. */
@Composable
fun ChallengesScreen(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<ChallengeWithGraph>>, onClick: (Int) -> Unit = {}) =
    ChallengesPanel(modifier = modifier, loadState = loadState, onClick = onClick)
