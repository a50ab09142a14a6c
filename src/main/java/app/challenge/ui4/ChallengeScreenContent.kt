/*
 * Builds the challenge screen's lazy list. Its invoke appends, in order, a progress header, a
 * placeholder when no challenges are ongoing, one keyed row per ongoing challenge, a join button,
 * and a history heading with a horizontal row of joined challenges. All data and callbacks arrive
 * through the constructor, so changed data needs a new instance.
 */
package app.challenge.ui4

import app.buttons.FilledButton
import app.challenge.ActiveChallengeData
import app.challenge.CompletedChallenge
import app.challenge.OnGoingChallenge
import app.challenge.ui3.ChallengeItem
import app.challenge.ui3.HistoryContent
import app.challenge.ui3.ProgressContent
import app.persistent.PersistentList
import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import state.LoadState

internal class ChallengeScreenContent(
    private val challenges: PersistentList<OnGoingChallenge>,
    private val titleRes: Int,
    private val subtitleRes: Int,
    private val iconRes: Int,
    private val onHeaderClick: () -> Unit,
    private val onChallengeClick: (OnGoingChallenge) -> Unit,
    private val screenState: LoadState<ActiveChallengeData>,
    private val onJoinToggle: (Boolean) -> Unit,
    private val joinedChallenges: PersistentList<CompletedChallenge>?,
    private val onEmptyAction: () -> Unit,
    private val onJoinedClick: (CompletedChallenge) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            // The header gets titleRes, subtitleRes and iconRes as its completed, total and streak
            // values.
            ProgressContent(
                onClick = onHeaderClick,
                completed = titleRes,
                total = subtitleRes,
                streak = iconRes
            )
        }

        // With no ongoing challenges a placeholder item is shown instead, and the items call below
        // then adds nothing.
        if (challenges.isEmpty())
            scope.item(content = ChallengesItemComposables.itemComposable)

        // Keys are challengeId values, which Compose requires to be unique; a null content type
        // puts every row in one reuse group.
        scope.items(
            items = challenges,
            key = ChallengeIdKeySelector,
            contentType = NoKeyType,
            itemContent = { app.challenge.ui3.ChallengeItem(it, onChallengeClick) }
        )

        scope.item {
            // The button appears only when the loaded data is present and its isJoinEnable is
            // true; clicking it calls onJoinToggle with true.
            if ((screenState as LoadState.Success).data?.isJoinEnable == true)
                FilledButton.drawFilledButton(
                    text = stringResource(R.string.pura_join_new_challenge),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onJoinToggle.invoke(true) })
        }

        scope.item {
            if (!joinedChallenges.isNullOrEmpty())
                HistoryContent(onEmptyAction)
        }

        scope.item {
            if (!joinedChallenges.isNullOrEmpty())
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = {
                        items(
                            items = joinedChallenges.orEmpty(),
                            contentType = NoContentType,
                        ) {
                            app.challenge.ui3.ChallengeItem(it, onJoinedClick)
                        }
                    })
            // The spacer sits outside the condition, so the 10dp gap is added even when there is
            // no history.
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
