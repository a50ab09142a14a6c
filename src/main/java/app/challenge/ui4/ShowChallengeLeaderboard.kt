package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import api.request.ChallengeDetailsRequest
import app.challenge.OnGoingChallenge
import kotlinx.coroutines.flow.update

/**
 * Opens the details dialog for a tapped ongoing challenge: its id, cycle and target.
 */
fun ChallengesScreenViewModel.showChallengeLeaderboard(challenge: OnGoingChallenge) {
    mutableDialogState.update {
        it.copy(showChallengeDetailsDialog = ChallengeDetailsRequest(challenge.challengeId, challenge.challengeCycle, challenge.target))
    }
}
