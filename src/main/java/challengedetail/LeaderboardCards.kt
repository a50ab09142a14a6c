package challengedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.ui2.ChallengeComposables
import app.persistent.asPersistentListState
import challenge.ChallengeDetail as Detail
import kotlinx.collections.immutable.PersistentList
import state.LoadState

// The leaderboard widget in its three sizes, as the home's grid calls them: app.challenge.ui2's
// leaderboard cards. A tap hands on the tapped challenge's place in the loaded list.

/** The small leaderboard widget: the user's rank in the first challenge. */
@Composable
fun ChallengeDetailScreen(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<Detail>>, onAction: (Int) -> Unit = {}) =
    ChallengeComposables.ChallengeDetailScreen(loadState.asPersistentListState(), modifier, loadState.placeOf(onAction))

/** The large leaderboard widget: a page per challenge with its top three and the user's rank. */
@Composable
fun ChallengeDetail(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<Detail>>, onAction: (Int) -> Unit = {}) =
    app.challenge.ui2.ChallengeDetail(modifier = modifier, challengeDetailState = loadState.asPersistentListState(), onPageSelect = loadState.placeOf(onAction))

/**
 * The medium leaderboard widget: the small card (ui2's own medium card, LeaderboardComponents'
 * ChallengeDetails, is not built).
 */
@Composable
fun ChallengeDetails(modifier: Modifier = Modifier, loadState: LoadState<PersistentList<Detail>>, onAction: (Int) -> Unit = {}) =
    ChallengeComposables.ChallengeDetailScreen(loadState.asPersistentListState(), modifier, loadState.placeOf(onAction))

private fun LoadState<PersistentList<Detail>>.placeOf(onAction: (Int) -> Unit): (Detail) -> Unit =
    { detail -> onAction((this as? LoadState.Success)?.data?.indexOf(detail) ?: -1) }
