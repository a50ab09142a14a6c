/*
 * Shows a user's completed challenges in a bottom dialog that is not full screen, with a pager
 * whose page count equals the number of completed challenges. SummaryCard lays out a single
 * challenge from top to bottom: a congratulation title, an award image, the description, then a
 * row of three labelled figures (achieved amount, fit coins, rank) split by thin vertical
 * dividers. The pager content itself is delegated to PagerDialogContent, which receives the same
 * pager state and list.
 */
package app.challenge.award

import ae.torvevik.pura.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.foundation.pager.rememberPagerState
import app.model3.CompletedChallengeModel
import challenge.ChallengeType

import com.onesignal.o0_2

import app.dialog.BottomDialog

import app.ui.theme.AppTheme
import app.ui.theme.LocalExtendedColors

import kotlinx.collections.immutable.ImmutableList

@Composable
fun CompletedChallenges(
    completedChallengeList: ImmutableList<CompletedChallengeModel>,
    onDismiss: Function0<Unit> = {}
) {
    // rememberPagerState takes the page count as a function returning Int, which
    // CompletedCountSupplier implements. Keying remember on the list size rebuilds the supplier
    // only when the count changes, so an empty list gives 0 pages and a list of 5 gives 5.
    val countSupplier = remember(completedChallengeList.size) { CompletedCountSupplier(completedChallengeList.size) }
    val pagerState = rememberPagerState(pageCount = countSupplier)
    // onDismiss is passed straight to the dialog, and its default is a no-op lambda.
    BottomDialog(isFullScreen = false, onDismiss = onDismiss) {
        PagerDialogContent(pagerState, completedChallengeList)
    }
}

@Composable
fun SummaryCard(summary: CompletedChallengeModel) {
    // The label above the achieved figure depends on the challenge type: STEPS, CALORIES and SLEEP
    // each get their own total label. Any other type falls back to the sleep label through else.
    val summeT = when (summary.challengeType) {
        ChallengeType.STEPS -> stringResource(id = R.string.pura_total_steps)
        ChallengeType.CALORIES -> stringResource(id = R.string.pura_total_calories)
        ChallengeType.SLEEP -> stringResource(id = R.string.pura_total_sleep)
        else -> stringResource(id = R.string.pura_total_sleep)
    }
    // The localized prefix and the challenge title are joined with one space, so a title "Walk"
    // reads as the prefix followed by " Walk".
    val title = "${stringResource(id = R.string.pura_congratulations_on_completing)} ${summary.title}"
    Column {
        Text(
            style = AppTheme.typography.titleMedium.copy(fontSize = 18.sp),
            text = title
        )
        // Equal 24dp gaps above and below the 71dp award image keep it centred vertically between
        // the title and the description.
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(id = R.drawable.pura_ic_complete_challenge_award),
            contentDescription = "",
            modifier = Modifier.size(71.dp).align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            style = AppTheme.typography.bodyMedium,
            text = summary.description
        )
        Spacer(modifier = Modifier.height(10.dp))
        // SpaceBetween pushes the first and last columns to the row's edges and spreads the
        // dividers between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Text(
                    style = AppTheme.typography.labelMedium,
                    text = summeT,
                )
                Spacer(modifier = Modifier.height(5.dp))
                // achieved is shown through toString, so its value appears unformatted and without
                // a unit.
                Text(
                    style = AppTheme.typography.bodyMedium.copy(color = LocalExtendedColors.current.accent),
                    text = summary.achieved.toString(),
                )
            }
            // Vertical divider
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .align(Alignment.Top)
                    .height(32.dp)
                    .background(color = AppTheme.colors.divider)
            )
            Column {
                Text(
                    style = AppTheme.typography.labelMedium,
                    text = stringResource(id = R.string.pura_total_fit_coins),
                )
                Spacer(modifier = Modifier.height(5.dp))
                // totalFitcoins is also shown through plain toString.
                Text(
                    style = AppTheme.typography.bodyMedium.copy(color = LocalExtendedColors.current.accent),
                    text = summary.totalFitcoins.toString(),
                )
            }
            // Vertical divider
            Spacer(
                modifier = Modifier
                    .width(1.dp)
                    .align(Alignment.Top)
                    .height(32.dp)
                    .background(color = AppTheme.colors.divider)
            )
            Column {
                Text(
                    style = AppTheme.typography.labelMedium,
                    text = stringResource(id = R.string.pura_your_rank),
                )
                Spacer(modifier = Modifier.height(5.dp))
                // A numeric rank gets a suffix appended
                val rank = (summary.rank + (summary.rank.toIntOrNull()?.let { o0_2.K(it) } ?: ""))
                // rank is shown as given; when it parses as an Int, for example "3", the result of
                // o0_2.K(3) is appended to it, and a non-numeric rank such as "12a" gets an empty
                // string appended.
                Text(
                    style = AppTheme.typography.bodyMedium.copy(color = LocalExtendedColors.current.accent),
                    text = rank,
                )
            }
        }
    }
}
