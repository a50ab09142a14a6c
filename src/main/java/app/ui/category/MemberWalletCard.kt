package app.ui.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalExtendedColors
import app.wallet2.MemberType

/**
 * The wallet's card: the coin balance, what it counts ("Fit coins") and the holder's name, on
 * the first colour of the member type's palette (as the earned-coins summary picks it).
 */
@Composable
fun WalletCard(modifier: Modifier, coins: String, title: String, name: String, memberType: MemberType) {
    val colors = LocalExtendedColors.current
    val palette = when (memberType) {
        MemberType.PURA_APP -> colors.firstTypeColors
        MemberType.PURA_SMART -> colors.secondTypeColors
        MemberType.PURA_PLUS -> colors.thirdTypeColors
    }
    Card(modifier = modifier, colors = CardDefaults.cardColors(containerColor = palette[0])) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
            Text(text = coins, style = MaterialTheme.typography.headlineMedium)
            Text(text = title, style = MaterialTheme.typography.titleSmall)
            Text(text = name, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
