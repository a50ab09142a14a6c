package app.challenge.award

import android.view.Gravity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogWindowProvider
import app.model3.AssignedChallengeModel
import kotlinx.collections.immutable.ImmutableList
import pager.HorizontalViewPager

/**
 * Dialog content that shows the challenges in a horizontal pager at the bottom of the window.
 */
class ChallengeDialogContent(
    sheetState: PagerState,
    private val items: ImmutableList<AssignedChallengeModel>,
) : @Composable () -> Unit {
    private val sheetState: PagerState = sheetState

    @Composable
    override operator fun invoke() {
        // The cast fails unless this content sits inside a dialog whose view parent provides the
        // window.
        val parent = LocalView.current.parent
        // Anchor the dialog window to the bottom of the screen
        (parent as DialogWindowProvider).window.setGravity(Gravity.BOTTOM)
        // Every page gets the same 16 dp side padding and shows the card for its own index.
        HorizontalViewPager(
            modifier = Modifier.padding(horizontal = Dp(16.0f)),
            state = this@ChallengeDialogContent.sheetState,
            pageContent = { page -> PagerItemContent(this@ChallengeDialogContent.items)(this, page) },
        )
    }
}
