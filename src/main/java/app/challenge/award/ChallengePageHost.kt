package app.challenge.award

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.googlefit.usecases.GoogleFitUseCase
import app.model3.AssignedChallengeModel

/**
 * Hosts one challenge card, the same card the pager shows for a page.
 */
class ChallengePageHost(
    private val changedFlags: Int,
    private val challenge: AssignedChallengeModel,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(composer: Composer?, `$changed`: Int) {
        GoogleFitUseCase.ChallengeCard(this@ChallengePageHost.challenge)
    }
}
