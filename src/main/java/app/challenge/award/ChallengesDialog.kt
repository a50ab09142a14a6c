package app.challenge.award

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.mapping.AppMappers
import app.model3.AssignedChallengeModel
import app.ui.Surface
import kotlinx.collections.immutable.ImmutableList

// The home's prompt of the challenges assigned to the user (moved here from GoogleFitUseCase's
// merged companion, which stays out of the build).

@Composable
fun ChallengesDialog(
    assignedChallengeList: ImmutableList<AssignedChallengeModel>,
    onDismiss: () -> Unit = {}
) {
    val size = assignedChallengeList.size
    // The state's lambda captures the size read at this composition.
    val state = rememberPagerState { size }
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        ChallengeDialogContent(state, assignedChallengeList)()
    }
}

@Composable
fun ChallengeCard(
    challengeDetail: AssignedChallengeModel
) {
    val item = with(AppMappers) { challengeDetail.challengeType.drawerIcon() }
    Surface {
        ChallengeItem(item, challengeDetail)()
    }
}
