package app.challenge.award

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.googlefit.usecases.GoogleFitUseCase
import app.model3.AssignedChallengeModel
import app.persistent.StableList

/**
 * Opens the challenges dialog at pageIndex over items, passing onDismiss through unchanged.
 */
class ChallengeScreenHost(
    private val changedFlags: Int,
    private val pageIndex: Int,
    private val onDismiss: () -> Unit,
    private val items: StableList<AssignedChallengeModel>,
) : Function2<Composer?, Int, Unit> {
    @Composable
    override operator fun invoke(composer: Composer?, `$changed`: Int) {
        GoogleFitUseCase.ChallengesDialog(this@ChallengeScreenHost.pageIndex, this@ChallengeScreenHost.onDismiss, this@ChallengeScreenHost.items)
    }
}
