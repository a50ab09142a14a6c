/*
 * Draws a tappable card that shows one of three things, picked by the wallet's load state: a
 * centred error text on failure, a centred spinner while loading, or the coin message on success.
 * ChallengeCoinsMessage stacks three lines: the formatted coin total, a fixed label in the accent
 * colour, and a prompt whose resource depends on whether the wallet has any challenges.
 */
package app.coins.ui

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.utils.errorMessage
import app.validation.ErrorText
import state.LoadState
import app.ui.theme.AppTheme
import app.wallet2.Wallet
import app.ui.widgets.SurfaceContainer

@Composable
fun MelreTiaCardContent(
    modifier: Modifier = Modifier,
    melreTiaData: LoadState<Wallet>,
    onClick: () -> Unit = {}
) {
    SurfaceContainer(modifier, onClick = onClick) {
        // Binding melreTiaData to data lets the smart casts reach data.exception and data.data.
        // Any other LoadState subtype leaves the container empty.
        when(val data = melreTiaData) {
            is LoadState.Failure -> Box {
                ErrorText(
                    modifier = Modifier.align(Alignment.Center),
                    text = errorMessage(data.exception)
                )
            }
            LoadState.Loading -> Box {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            is LoadState.Success -> ChallengeCoinsMessage(data.data)
            else -> {}
        }
    }
}

@Composable
fun ChallengeCoinsMessage(wallet: Wallet) {
    // An empty challenge list selects the join prompt. Otherwise the second resource is formatted
    // with todayMaxCanEarn as its argument, so a value of 40 is put into that string.
    val strMessage = if(wallet.challenge.isEmpty())
        stringResource(R.string.pura_join_a_challenge_to_earn_fitcoins)
        else  stringResource(
            R.string.pura_complete_today_s_challenge_to_earn_more,
            wallet.todayMaxCanEarn
        )
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // The explicit 24.sp takes precedence over the font size in displaySmall, while the
        // style's other attributes still apply.
        Text(
            text = wallet.totalFitCoinsFormatted,
            fontSize = 24.sp,
            style = typography.displaySmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(stringResource(R.string.pura_total_melretia),
            color = AppTheme.LocalExtendedColors.current.accent,
            style = typography.titleSmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = strMessage,
            style = typography.bodyLarge
        )
    }
}
