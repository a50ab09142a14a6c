/*
 * Picks the view for a load of ChallengeDetail pages: on failure a centered message built from the
 * exception, while loading a centered LoadingIndicator, and on success a LeaderboardList of the
 * loaded items whose selection goes to onPageSelect. The state is fixed at construction, so
 * showing a different state needs a new instance.
 */
package app.challenge.ui2

import androidx.activity.l0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.StyledText
import app.persistent.PersistentList
import challenge.ChallengeDetail
import id.LoadingIndicator
import state.LoadState

internal class PagerStateContent(
    private val state: LoadState<PersistentList<ChallengeDetail>>,
    private val onPageSelect: (ChallengeDetail) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (state) {
            is LoadState.Failure -> Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier,
            ) {
                // Modifier.align overrides the Box's TopStart contentAlignment for this child,
                // which centers the text.
                StyledText(
                    text = l0_2.n(state.exception),
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            // Loading is matched by equality rather than by an is check.
            LoadState.Loading -> Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier,
            ) {
                LoadingIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }

            is LoadState.Success -> LeaderboardList(
                modifier = f_2.f(g_2.g(Modifier), 16),
                items = state.data,
                onSelect = onPageSelect,
            )
        }
    }
}
