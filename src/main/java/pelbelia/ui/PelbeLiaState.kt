package pelbelia.ui

import androidx.compose.runtime.Immutable
import app.challenge.RecommendedChallenge

/**
 * @param showChallengeDetailsDialog If not null, details dialog will be open
 */
@Immutable
data class PelbeLiaState(
    val showChallengeDetailsDialog: RecommendedChallenge? = null)
