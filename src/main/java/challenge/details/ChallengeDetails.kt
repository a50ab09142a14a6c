/*
 * Renders the challenge detail screen from two view-model flows: the load state of the challenge
 * and the state of an info dialog. ChallengeDetailScreen shows a spinner, the error message or
 * ChallengeStatCard. Taps on info items travel back through onShowDetails into the view model's
 * updateDetails, which sets the dialog state that this screen reads on the next recomposition.
 * ChallengeStatCard picks localized labels by challenge type and hands them to
 * ChallengeListBuilder, whose build method fills the list. ChallengeMemberRow draws one
 * leaderboard entry, tinted and bordered by its rank.
 */
package challenge.details

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.challenge_details.ChallengeDetailScreenViewModel
import app.challenge.FrequencyType
import app.common.NavBar
import app.common.PaddedContent
import app.dialog.Show
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalExtendedColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import challenge.ChallengeDetail
import challenge.ChallengeType.CALORIES
import challenge.ChallengeType.DISTANCE
import challenge.ChallengeType.HEART_RATE
import challenge.ChallengeType.SLEEP
import challenge.ChallengeType.STEPS
import challenge.UserRank
import state.LoadState

@Composable
fun ChallengeDetailScreen(
    viewModel: ChallengeDetailScreenViewModel,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // Both flows are collected as Compose state, so any emission from the view model recomposes
    // this screen.
    val uiState by viewModel.uiState.collectAsState()
    val dialogState by viewModel.detailsState.collectAsState()
    // The dialog is drawn outside the padded content and does not depend on the load state. Its
    // action clears the title and message and sets the flag to false, which hides it on the next
    // recomposition.
    if(dialogState.showDetailsDialog) {
        Show(
            action = { viewModel.updateDetails(null, null, false) },
            title = dialogState.title,
            message = dialogState.message,
        )
    }
    PaddedContent(modifier) {
        when (val state = uiState) {
            LoadState.Loading -> {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    CircularProgressIndicator()
                }
            }

            is LoadState.Failure -> {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // A null exception message shows an empty string rather than failing.
                    Text(state.exception.message.orEmpty(), textAlign = TextAlign.Center)
                }
            }

            is LoadState.Success -> {
                ChallengeStatCard(
                    challenge = state.data,
                    onShowDetails = { title, message ->
                        viewModel.updateDetails(title, message, true)
                    },
                    onBackClick = onBackClick
                )
            }

            else -> {
            }
        }
    }
}


@Composable
fun ChallengeStatCard(
    modifier: Modifier = Modifier,
    challenge: ChallengeDetail,
    onShowDetails: (String, String) -> Unit = { _, _ -> },
    onBackClick: () -> Unit = {},
) {
    // A Daily frequency on the current user's rank counts as continuous even when the challenge
    // itself is not flagged so. For example, isContinuous false with FrequencyType.Daily still
    // gives true.
    val isContinuous =
        challenge.isContinuous || challenge.currentUserRank.frequencyType == FrequencyType.Daily
    val context = LocalContext.current
    // HEART_RATE has no total label, so it and any other unlisted type fall to pura_other here and
    // in the total description below. The average label below does map HEART_RATE.
    val totalType = stringResource(
        id = when (challenge.challengeType) {
            STEPS -> R.string.pura_total_steps
            CALORIES -> R.string.pura_total_calories
            SLEEP -> R.string.pura_total_sleep
            DISTANCE -> R.string.pura_total_distance
            else -> R.string.pura_other
        }
    )
    val totalTypeDescription = stringResource(
        id = when (challenge.challengeType) {
            STEPS -> R.string.pura_avg_total_steps_desc
            CALORIES -> R.string.pura_avg_total_calories_desc
            SLEEP -> R.string.pura_avg_total_sleep_desc
            DISTANCE -> R.string.pura_avg_total_distance_desc
            else -> R.string.pura_other
        }
    )
    val averageType = stringResource(
        id = when (challenge.challengeType) {
            STEPS -> R.string.pura_average_steps
            CALORIES -> R.string.pura_average_calories
            SLEEP -> R.string.pura_average_sleep
            HEART_RATE -> R.string.pura_average_heart_rate
            DISTANCE -> R.string.pura_average_distance
            else -> R.string.pura_other
        }
    )

    Column(modifier = Modifier.fillMaxSize()) {
        NavBar(
            title = challenge.title,
            onNavBackClick = onBackClick
        )
        // The caller's modifier goes on the list, not on the outer Column. weight(1f) makes the
        // list take all the height left under the NavBar.
        LazyColumn(
            modifier = modifier.weight(1f),
            content = ChallengeListBuilder(
                challenge,
                isContinuous,
                averageType,
                totalType,
                onShowDetails,
                context,
                totalTypeDescription
            )::build
        )
    }
}

@Composable
fun ChallengeMemberRow(modifier: Modifier = Modifier, participant: UserRank) {
    val rank = participant.rank
    val starGold = Color(0xFFF3AC20)
    val starSilver = Color(0xFF7EA2AE)
    val starBronze = Color(0xFFBF744A)


    // Only ranks 1 and 2 get their own tint. Rank 3 and any other value, including ranks beyond
    // the podium, fall to bronze.
    val amountColor = when (participant.rank) {
        1 -> starGold
        2 -> starSilver
        else -> starBronze
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        color = LocalExtendedColors.current.cardBackground,
        // Only the first place gets a visible border
        border = BorderStroke(
            if (rank == 1) 1.dp else 0.dp,
            if (rank == 1) LocalAppColors.current.primaryGradientStart else Color.Transparent
        )
    ) {
        // The tint chosen above is passed to RankingRowContent, which draws the row's contents
        // inside this card.
        RankingRowContent(
            participant = participant,
            tint = amountColor
        )
    }
}
