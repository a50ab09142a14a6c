/*
 * Shows a wallet's coin earnings inside a clickable surface. FitCoinsState switches on the load
 * state and, on success, passes the wallet to CoinsSummary. CoinsSummary totals the coins from
 * challenges and from calories, draws those two totals as a chart, and shows one row per source
 * below it, each tinted with its chart color.
 */
package app.coins.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import state.LoadState
import app.wallet2.Wallet
import app.ui.theme.LocalExtendedColors
import app.ui.widgets.SurfaceContainer
import app.ui.widgets.ChartCard
import app.validation.ErrorText
import app.wallet2.MemberType
import app.ui.category.EarnedCoinsCard as CategoryRow
import ae.torvevik.pura.R

@Composable
fun FitCoinsState(
    modifier: Modifier = Modifier,
    melreTiaData: LoadState<Wallet>,
    onRetry: Function0<Unit> = NoOpAction
) {
    // onRetry is bound to the whole container's click, so a tap while loading or after success
    // also calls it, not only a tap on the error.
    SurfaceContainer(modifier, onClick = onRetry) {
        when (melreTiaData) {
            is LoadState.Loading -> Box(
                modifier = Modifier
            ) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            is LoadState.Failure -> Box(
                modifier = Modifier
            ) {
                // An exception with no message shows an empty error text.
                ErrorText(modifier = Modifier.align(Alignment.Center), text = melreTiaData.exception.message ?: "")
            }
            is LoadState.Success -> CoinsSummary(melreTiaData.data)
        }
    }
}

@Composable
internal fun CoinsSummary(wallet: Wallet) {
    // This when has no else branch, so any new MemberType needs its own chart color set here.
    val color = when (wallet.memberType) {
        MemberType.PURA_APP -> LocalExtendedColors.current.appChartColors
        MemberType.PURA_SMART -> LocalExtendedColors.current.smartChartColors
        MemberType.PURA_PLUS -> LocalExtendedColors.current.plusChartColors
    }
    // mapOf keeps insertion order, so data.values.first() below is the challenge total. For
    // example, challenges earning 3 and 5 plus 4 calorie coins give Challenges 8 and Calories 4.
    val data = run {
        val challengeFitCoins = wallet.challenge.sumOf {
            it.melreTiaEarned
        }
        val caloriesCoins = wallet.calories.melreTiaEarned
        mapOf("Challenges Coins" to challengeFitCoins, "Calories Coins" to caloriesCoins)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.pura_coin_earned_today),
            style = MaterialTheme.typography.titleSmall.copy(color = LocalExtendedColors.current.textPrimary)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The title repeats both sums rather than reading data. With the example above it shows
        // "12", the 8 challenge coins plus the 4 calorie coins.
        ChartCard(
            modifier = Modifier.size(176.dp),
            data = data,
            colors = color,
            title = String.format("%d", wallet.challenge.sumOf { it.melreTiaEarned } + wallet.calories.melreTiaEarned)
        )
        Spacer(modifier = Modifier.height(34.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // color[0] and color[1] match the chart's slice order, so the color set needs at least
            // two entries.
            CategoryRow(
                String.format(stringResource(R.string.pura_earned_coins), data.values.first()),
                stringResource(R.string.pura_challenges_completed, wallet.completedChallengeCount(),
                    wallet.challenge.size),
                color[0]
            )
            // The weighted spacer takes up the leftover width and pushes the calories row to the
            // far end.
            Spacer(modifier = Modifier.weight(1f))
            CategoryRow(
                String.format(stringResource(R.string.pura_earned_coins), wallet.calories.melreTiaEarned),
                String.format(stringResource(R.string.pura_num_of_calories_burned), wallet.calories.burned),
                color[1]
            )
        }
    }
}
