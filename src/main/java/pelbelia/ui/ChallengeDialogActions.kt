package pelbelia.ui

import ae.torvevik.pura.ui.screen.challenge.recommended.PelbeLiaViewModel
import app.challenge.RecommendedChallenge
import kotlinx.coroutines.flow.update

/** Opens the details dialog of a recommended challenge. */
fun PelbeLiaViewModel.showJoinDialog(challenge: RecommendedChallenge) {
    mutableListState.update { it.copy(showChallengeDetailsDialog = challenge) }
}

/** Closes the details dialog. */
fun PelbeLiaViewModel.hideChallengeDialog() {
    mutableListState.update { it.copy(showChallengeDetailsDialog = null) }
}
