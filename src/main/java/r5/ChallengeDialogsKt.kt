/*
 * Shows a dialog with the details of one challenge, loaded through a view model.
 * ChallengeDetailsDialog opens PuraDialog, asks the view model for the details, and passes each
 * uiState value to ChallengeResultContent. ChallengeResultContent draws an error with a close
 * button, a spinner, or the full result depending on the LoadState. ChallengeInfoColumn draws the
 * labelled coins and rank figures in that result. The leaderboard button closes the dialog and
 * then hands the request's id, cycle and target to onJoin.
 */
package r5

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.challenge.dialogs.ChallengeDialogDetailsViewModel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import app.buttons.PrimaryButton
import app.buttons.OutlinedTextButton

import api.request.ChallengeDetailsRequest

import com.onesignal.o0_2

import app.validation.ErrorText

import app.dialog.PuraDialog

import app.mapping.AppMappers.Companion.icon

import org.koin.androidx.compose.koinViewModel

import app.ui.progress.ChallengeProgress

import challenge.ChallengeDetail

import app.challenge.FrequencyType

import state.LoadState

import theme.LocalPuraColors

import util.pxToDp

/**
 * Stacks a label above a value, separated by 8dp, with the value in the theme's primary color; the
 * caller's modifier is applied to the whole column, so padding or size callbacks attach here.
 */
@Composable
fun ChallengeInfoColumn(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = value,
            style = MaterialTheme.typography.titleSmall.copy(color = LocalPuraColors.current.primary)
        )
    }
}

@Composable
fun ChallengeDetailsDialog(
    onDismiss: () -> Unit = {},
    request: ChallengeDetailsRequest,
    onJoin: (String, Int, Float) -> Unit = { _, _, _ -> },
    viewModel: ChallengeDialogDetailsViewModel = koinViewModel(),
) = PuraDialog(
    onDismiss = onDismiss
) {

    // Keyed on Unit, so the fetch runs once when the dialog content first enters composition; a
    // different request passed on a later recomposition is not fetched again.
    LaunchedEffect(Unit) { viewModel.getChallengeDetails(request) }

    // collectAsState recomposes this content each time the view model emits a new LoadState, so
    // loading, failure and success replace one another in place.
    val state = viewModel.uiState.collectAsState()

    // The leaderboard action dismisses first and only then calls onJoin, passing the request's own
    // fields rather than anything from the loaded details.
    ChallengeResultContent(
        state = state.value,
        onViewLeaderBoard = {
            onDismiss()
            onJoin(request.challengeId, request.challengeCycle, request.target)
        },
        onDismiss = onDismiss
    )
}

@Composable
fun ChallengeResultContent(
    state: LoadState<ChallengeDetail>,
    onViewLeaderBoard: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Each branch keeps its own height rule: failure and loading fill up to 220dp, while success
    // sizes itself to its content.
    when (state) {
        is LoadState.Failure -> {
            Column(
                modifier = Modifier
                    .heightIn(max = 220.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A failure whose exception has no message shows an empty error text, but the
                // close button is still drawn.
                ErrorText(state.e.message ?: "")
                Spacer(modifier = Modifier.heightIn(min = 16.dp))
                OutlinedTextButton.drawOutlinedButton(
                    stringResource(R.string.coreui_close),
                    onDismiss,
                    Modifier.fillMaxWidth()
                )
            }
        }

        LoadState.Loading -> {
            Box(
                modifier = Modifier
                    .heightIn(max = 220.dp)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }

        is LoadState.Success -> {
            // The loaded details of the challenge.
            val challenge = state.data
            // This flag decides, together with the daily frequency check, whether the first
            // figure's label reads as an average or a total.
            val fromChallenge = challenge.isContinuous
            val stat = challenge.challengeType
            val iconRes = stat.icon()
            val period = challenge.description
            val param = challenge.currentUserRank
            // Averages are shown for challenge results and daily challenges, totals otherwise.
            val isFromChallenge = fromChallenge || param.frequencyType == FrequencyType.Daily
            // The label comes from the enum ordinal rather than the enum value: ordinals 0, 1 and
            // 2 have their own total strings, 12 reuses the steps string, and every other ordinal
            // gets pura_other.
            val challengeTitle = stringResource(
                when (stat.ordinal) {
                    0 -> R.string.pura_total_steps
                    1 -> R.string.pura_total_calories
                    2 -> R.string.pura_total_sleep
                    12 -> R.string.pura_total_steps
                    else -> R.string.pura_other
                }
            )
            // Only ordinals 0 to 2 have average strings, so ordinal 12 with isFromChallenge true
            // resolves to pura_other, not to the steps average.
            val challengeSubTitle = stringResource(
                when (stat.ordinal) {
                    0 -> R.string.pura_avg_steps
                    1 -> R.string.pura_avg_calories
                    2 -> R.string.pura_avg_sleep
                    else -> R.string.pura_other
                }
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Measured size of the rank column; the dividers take its height.
                var target by remember { mutableStateOf(IntSize.Zero) }
                Text(
                    text = challenge.title,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.displaySmall
                )
                Spacer(modifier = Modifier.height(24.dp))
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "Challenge Item",
                    modifier = Modifier.size(56.dp)
                )
                Spacer(modifier = Modifier.height(36.dp))
                Text(
                    text = period,
                    modifier = Modifier,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The label switches between the average and total strings, but
                        // ChallengeProgress is given the same achieved and target values either
                        // way.
                        Text(
                            text = if (isFromChallenge) challengeSubTitle else challengeTitle,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        ChallengeProgress(
                            challengeType = challenge.challengeType,
                            current = challenge.achieved,
                            target = challenge.target
                        )
                    }
                    Row {
                        // Height comes from the rank column's measured size, converted from
                        // pixels, not from this column's own content.
                        Divider(
                            modifier = Modifier.height(pxToDp(target.height)),
                            thickness = 1.dp
                        )
                        ChallengeInfoColumn(
                            modifier = Modifier.padding(start = 16.dp),
                            title = stringResource(R.string.pura_fit_coins_earned),
                            value = challenge.totalMelreTiaFormatted
                        )
                    }
                    Row {
                        // Shares the same measured height as the first divider, so both separators
                        // stay equal even though only the rank column is measured.
                        Divider(
                            modifier = Modifier.height(pxToDp(target.height)),
                            thickness = 1.dp
                        )
                        // Only this column reports its size; changing its padding or text size
                        // also changes both divider heights.
                        ChallengeInfoColumn(
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .onSizeChanged { target = it },
                            title = stringResource(R.string.pura_your_rank),
                            value = String.format(
                                "%d%s",
                                *arrayOf<Any?>(
                                    param.rank,
                                    o0_2.K(param.rank)
                                )
                            )
                        )
                    }
                }

                Spacer(
                    modifier = Modifier.height(
                        16.dp
                    )
                )

                // Calls onViewLeaderBoard, which closes the dialog before joining, so nothing
                // drawn here runs after the press.
                PrimaryButton.drawPrimaryButton(
                    stringResource(R.string.pura_view_leaderboard),
                    onViewLeaderBoard,
                    Modifier
                )
            }
        }

        else -> {}
    }
}
