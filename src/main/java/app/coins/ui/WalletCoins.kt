/*
 * Builds wallet cards. WalletCoinsCard only wraps CoinsProgressBody in a clickable
 * SurfaceContainer. WalletCoinsSummary splits the wallet's coins into a challenge part and a
 * calorie part. It picks a tier colour list from the member type's ordinal and sums melreTiaEarned
 * over all challenges. The two parts then go to two category cards on the left and to a ring chart
 * on the right, whose title is their sum. Because the same colour list is indexed 0 and 1 for the
 * cards and is also passed whole to the chart, the card colours match the chart segments.
 */
package app.coins.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.category.EarnedCoinsCard as CategoryCard
import state.LoadState
import app.ui.theme.AppTheme
import app.wallet2.Wallet
import app.ui.widgets.ChartCard
import app.ui.widgets.SurfaceContainer
import kotlin.NoWhenBranchMatchedException

@Composable
fun WalletCoinsCard(
    modifier: Modifier = Modifier,
    melreTiaData: LoadState<Wallet>,
    onClick: () -> Unit = {}
) {
    SurfaceContainer(modifier = modifier, onClick = onClick) {
        CoinsProgressBody(melreTiaData)
    }
}

@Composable
fun WalletCoinsSummary(modifier: Modifier = Modifier, wallet: Wallet) {
    val localClr = AppTheme.LocalExtendedColors.current
    // The colour set depends on the wallet's member type.
    val clr = when(wallet.memberType.ordinal) {
        0 -> localClr.firstTierColors
        1 -> localClr.secondTierColors
        2 -> localClr.thirdTierColors
        else -> throw NoWhenBranchMatchedException()
    }
    val typography = MaterialTheme.typography
    val strTotalMelreTia = stringResource(R.string.pura_total_melretia)
    val strChallengeCoins = stringResource(R.string.pura_earned_coins)
    // This recomputes on every recomposition. For example, challenges that earned 10, 5 and 0 give
    // 15, and an empty list gives 0.
    var totalChallengeCoins = 0
    wallet.challenge.forEach {
        totalChallengeCoins += it.melreTiaEarned
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column {
            Text(
                text = wallet.totalFitCoinsFormatted,
                style = typography.titleSmall.copy(color = localClr.accent),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(strTotalMelreTia,
                color = localClr.accent,
                style = typography.titleSmall
            )
            Spacer(modifier = Modifier.height(12.dp))
            // strChallengeCoins is a format string filled by String.format. The subtitle resource
            // takes the completed count and the list size, so it reads as, for example, 2 of 3.
            CategoryCard(
                strChallengeCoins.format(totalChallengeCoins),
                stringResource(
                    R.string.pura_challenges_completed,
                    wallet.completedChallengeCount(),
                    wallet.challenge.size
                ),
                clr[0]
            )
            Spacer(modifier = Modifier.height(8.dp))
            // apply makes the calorie resource string the receiver, so this.format fills it with
            // the calories burned.
            stringResource(R.string.pura_num_of_calories_burned).apply {
                CategoryCard(
                    strChallengeCoins.format(wallet.calories.melreTiaEarned),
                    this.format(wallet.calories.burned),
                    clr[1]
                )
            }
        }
        // The weight fills the leftover width of the Row, which pushes the chart column to the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The map keys only label the chart data. clr must hold at least two entries because
            // indexes 0 and 1 are read above. For example, 15 challenge coins and 20 calorie coins
            // give the title "35".
            ChartCard(
                modifier = Modifier.size(92.dp),
                data = mapOf(
                    "Challenges Coins" to totalChallengeCoins,
                    "Calories Coins" to wallet.calories.melreTiaEarned
                ),
                ringWidth = 16f,
                colors = clr,
                title = (
                    wallet.calories.melreTiaEarned+
                            totalChallengeCoins
                ).toString()
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.pura_coin_earned_today),
                style = typography.bodyLarge
            )
        }
    }
}
