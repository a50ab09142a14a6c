package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Joins the challenge picked on the join screen, in the view model's scope so leaving the
 * join screen does not cancel it.
 */
fun ChallengesScreenViewModel.joinNewChallenge(challengeId: String) {
    viewModelScope.launch { joinNewChallengeUpdater(challengeId) }
}
