package challenges

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.ChallengeWithGraph
import app.challenge.OnGoingChallenge
import app.challenge.ui.ChallengesStateContent
import app.persistent.asPersistentListState
import app.ui.widgets.SurfaceContainer
import kotlinx.collections.immutable.PersistentList
import state.LoadState

// The challenge widget in its small and large sizes, as the home's grid calls them: the first
// commit's ChallengesStateContent (a spinner, the error, or the running challenges a page each in
// its ChallengePager) on the widget's card. A challenge's tap hands on its place in the loaded
// list; a tap elsewhere on the card hands on no place (-1).

/** The small challenge widget. */
@Composable
fun ChallengesPanel(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<ChallengeWithGraph>>, onClick: (Int) -> Unit = {}) =
    SurfaceContainer(modifier = modifier, onClick = { onClick(-1) }) {
        ChallengesStateContent(challengesState = loadState.asPersistentListState(), onChallengeClick = loadState.placeOf(onClick))
    }

/** The large challenge widget: the same card. */
@Composable
fun ChallengePager(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<ChallengeWithGraph>>, onClick: (Int) -> Unit = {}) =
    ChallengesPanel(modifier = modifier, loadState = loadState, onClick = onClick)

/** A running challenge's tap as its place in the loaded list. */
internal fun LoadState<PersistentList<ChallengeWithGraph>>.placeOf(onClick: (Int) -> Unit): (OnGoingChallenge) -> Unit =
    { challenge -> onClick((this as? LoadState.Success)?.data?.indexOfFirst { it.onGoingChallenge == challenge } ?: -1) }
