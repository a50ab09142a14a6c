package app.challenge.ui2

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.persistent.PersistentList
import app.ui.widgets.SurfaceContainer
import challenge.ChallengeDetail
import id.AppTypographyLocal
import id.Text
import state.LoadState

/**
 * The small leaderboard card, which its content ([PageListContent]) and restart lambda
 * ([PageListWrapper]) call through this holder.
 */
object ChallengeComposables {

    /**
     * The card around [PageListContent]; a tap hands on the challenge shown, the first loaded one.
     */
    @Composable
    fun ChallengeDetailScreen(
        pageState: LoadState<PersistentList<ChallengeDetail>>,
        modifier: Modifier = Modifier,
        onPageClick: (ChallengeDetail) -> Unit = NoOpDetailHandler,
    ) {
        val shown = (pageState as? LoadState.Success)?.data?.firstOrNull()
        SurfaceContainer(modifier = modifier, onClick = { shown?.let(onPageClick) }) {
            PageListContent(pageState)()
        }
    }

    /** One challenge's leaderboard in short: its title and the user's rank in it. */
    @Composable
    fun ChallengeDetailCard(modifier: Modifier = Modifier, data: ChallengeDetail) {
        Column(modifier = modifier) {
            Text(
                stringResource(R.string.pura_leaderboard),
                fontSize = 16.sp,
                style = AppTypographyLocal.current.labelStyle
            )
            Spacer(Modifier.height(4.dp))
            Text(data.title, style = AppTypographyLocal.current.bodyStyle)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.pura_your_rank), style = AppTypographyLocal.current.bodyStyle)
            Text(
                String.format("%d", data.currentUserRank.rank),
                fontSize = 16.sp,
                style = AppTypographyLocal.current.labelStyle
            )
        }
    }
}
