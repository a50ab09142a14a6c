package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.challenge.OnGoingChallenge
import kotlinx.collections.immutable.toPersistentList

/** The running challenges, a page each: the [ChallengePager]. */
@Composable
fun OnGoingChallengeList(modifier: Modifier = Modifier, challenges: List<OnGoingChallenge>, onChallengeClick: (OnGoingChallenge) -> Unit) =
    ChallengePager(modifier = modifier, challenges = challenges.toPersistentList(), onItemClick = onChallengeClick)
