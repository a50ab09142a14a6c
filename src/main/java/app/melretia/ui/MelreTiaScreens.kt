/*
 * Draws the coin wallet screen in Compose. MelreTiaScreen collects the view model's two state
 * flows and hands their current values, with the Column scope, to ReviewScreenContent.
 * WalletContent switches on a LoadState to show an error message, a spinner, or a LazyColumn built
 * by LazyColumnBuilder. That list's first row is CoinsEarnedToday, which draws the wallet card and
 * today's total before EarnedCoinsSummary.
 */
package app.melretia.ui

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.wallet.MelreTiaViewModel
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.health2.UserProfile
import state.LoadState
import app.ui.category.EarnedCoinsCard
import app.ui.category.WalletCard
import app.ui.theme.LocalExtendedColors
import app.common.NavBar
import app.common.PaddedContent
import app.common.StyledText
import app.wallet2.Wallet
import kotlinx.coroutines.flow.asStateFlow

/* earned coins summary */
@Composable
fun EarnedCoinsSummary(wallet: Wallet) {
    // Card colors depend on the member type
    val items = when (wallet.memberType.ordinal) {
        // Ordinal 0 picks the first palette, 1 picks the second, and every higher ordinal shares
        // the third; the chosen palette is read at indices 0 and 1 below.
        0 -> LocalExtendedColors.current.firstTypeColors
        1 -> LocalExtendedColors.current.secondTypeColors
        else -> LocalExtendedColors.current.thirdTypeColors
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        val earnedCoins = stringResource(R.string.pura_earned_coins)
        // Sums coins over every challenge, so challenges earning 5 and 10 give 15, and an empty
        // list gives 0.
        val totalCoins = wallet.challenge.sumOf { it.melreTiaEarned }
        val subtitle1 = stringResource(R.string.pura_challenges_completed, wallet.completedChallengeCount(), wallet.challenge.size)
        // The earned-coins resource serves as a format string, so a total of 15 is substituted
        // into it here.
        EarnedCoinsCard(
            String.format(earnedCoins, totalCoins),
            subtitle1,
            items[0]
        )
        Spacer(modifier = Modifier.height(8.dp))
        // This is the same resource as the first card, filled here with the coins earned from
        // calories instead of from challenges.
        val coinsText = stringResource(R.string.pura_earned_coins)
        val calories = wallet.calories
        val subtitle2 = stringResource(R.string.pura_num_of_calories_burned, calories.burned)
        EarnedCoinsCard(
            String.format(coinsText, calories.melreTiaEarned),
            subtitle2,
            items[1]
        )
    }
}

/* fit coin screen */
@Composable
fun MelreTiaScreen(
    modifier: Modifier = Modifier,
    onNavBackClick: () -> Unit,
    viewModel: MelreTiaViewModel
) {
    // Collection runs only while the lifecycle is at least STARTED, and each recomposition reads
    // the latest value.
    val walletState = viewModel.walletState.asStateFlow().collectAsStateWithLifecycle()
    val selectedChallengeState = viewModel.selectedChallengeState.asStateFlow().collectAsStateWithLifecycle()

    PaddedContent(modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().animateContentSize()) {
            NavBar(
                onNavBackClick = onNavBackClick
            )
            ReviewScreenContent(this, selectedChallengeState.value, walletState.value)
        }
    }
}

/* coins earned today */
@Composable
fun CoinsEarnedToday(wallet: Wallet, userProfile: UserProfile?) {
    val cardModifier = Modifier.fillMaxWidth()
    // A null profile gives an empty display name.
    WalletCard(
        cardModifier, wallet.totalFitCoinsFormatted, stringResource(R.string.pura_fit_coins), userProfile?.displayName ?: "", wallet.memberType
    )
    val textModifier = Modifier.padding(top = 26.dp, bottom = 28.dp)
    // Today's total adds challenge coins and calorie coins, so 15 from challenges plus 3 from
    // calories shows 18.
    Text(
        text = stringResource(
            R.string.pura_num_of_coin_earned_today,
            wallet.challenge.sumOf { it.melreTiaEarned } + wallet.calories.melreTiaEarned
        ),
        modifier = textModifier,
        style = MaterialTheme.typography.titleMedium
    )
    EarnedCoinsSummary(wallet)
}

/* wallet content */
@Composable
fun ColumnScope.WalletContent(state: LoadState<Wallet>, userProfile: UserProfile?) {
    // At most one branch draws. A Failure shows its exception message centred, or an empty text if
    // the message is null.
    if (state is LoadState.Failure) {
        Box(modifier = Modifier.fillMaxSize()) {
            val message = state.exception.message
            StyledText(text = message ?: "", modifier = Modifier.align(Alignment.Center))
        }
    } else if (state == LoadState.Loading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else if (state is LoadState.Success) {
        // weight(1f) needs the ColumnScope receiver and lets the list take the Column's remaining
        // height. LazyColumnBuilder casts the state to Success, which this branch guarantees.
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxSize(),
            content = LazyColumnBuilder(state, userProfile)
        )
    }
}
