/*
 * Draws one challenge as a vertical card: a centred image, the name, the description, a two-column
 * row with the target threshold and the potential coins split by a thin divider, and a footer with
 * the enrolled user count. Every shown value comes from the AssignedChallengeModel. The image
 * resource is passed in separately, so the caller decides which picture goes with which challenge.
 */
package app.challenge.award

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.model3.AssignedChallengeModel
import app.ui.theme.LocalExtendedColors
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Text
import app.common.PainterIcon

/**
 * An individual challenge item: its image, name, description, target, coins and enrolled users.
 */
class ChallengeItem(
    private val imageRes: Int,
    private val challenge: AssignedChallengeModel,
) : @Composable () -> Unit {
    /**
     * Must run inside composition, because it calls stringResource, painterResource and reads
     * LocalExtendedColors.current.
     */
    @Composable
    override operator fun invoke() {
        val challengeName = this@ChallengeItem.challenge.challengeName
        val totalPotentialFitcoins = this@ChallengeItem.challenge.totalPotentialFitcoins
        val totalUserAssigned = this@ChallengeItem.challenge.totalUserAssigned
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dp(11.0f), vertical = Dp(11.0f)),
        ) {
            // Centring comes from ColumnScope.align. The contentDescription is a fixed string, not
            // the challenge name.
            PainterIcon(
                painter = painterResource(this@ChallengeItem.imageRes),
                contentDescription = "Challenge Item",
                modifier = Modifier
                    .size(Dp(56.0f))
                    .align(Alignment.CenterHorizontally),
            )
            Spacer(modifier = Modifier.height(Dp(5.0f)))
            Text(
                text = challengeName,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = LocalExtendedColors.current.accent,
                    fontSize = 20.sp,
                ),
            )
            Spacer(modifier = Modifier.height(Dp(8.0f)))
            // Unit label chosen by the position of the challenge type
            val unitLabel = when (this@ChallengeItem.challenge.challengeType.ordinal) {
                // The label is picked by the enum ordinal: 0 gives steps, 1 calories, 2 sleep, and
                // any higher ordinal also gives the sleep label. Adding or reordering constants in
                // the challenge type changes which label appears.
                0 -> stringResource(R.string.pura_steps)
                1 -> stringResource(R.string.pura_calories)
                2 -> stringResource(R.string.pura_sleep)
                else -> stringResource(R.string.pura_sleep)
            }
            // The unit label computed above is not shown here; it is only used later, in the
            // threshold caption.
            Text(
                text = this@ChallengeItem.challenge.description,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(Dp(12.0f)))
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // In a Row each fillMaxWidth fraction is taken of the width still left at that
                // point, not of the full row. With 300 dp: this column is 120 dp, the divider 1
                // dp, the spacer 0.3 × 179 ≈ 54 dp, and the coins column 0.5 × 125 ≈ 63 dp.
                Column(
                    modifier = Modifier.fillMaxWidth(0.4f),
                ) {
                    // The caption joins the total string, a space and the unit label, giving total
                    // followed by steps, calories or sleep.
                    Text(
                        text = stringResource(R.string.pura_total) + " " + unitLabel,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(Dp(5.0f)))
                    // The threshold is shown as its raw toString, with no unit or number
                    // formatting.
                    Text(
                        text = this@ChallengeItem.challenge.threshold.toString(),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = LocalExtendedColors.current.accent,
                            fontSize = 20.sp,
                        ),
                    )
                }
                // A spacer with a background acts as a 1 dp wide, 50 dp tall vertical divider,
                // pinned to the top of the row.
                Spacer(
                    modifier = Modifier
                        .width(Dp(1.0f))
                        .align(Alignment.Top)
                        .height(Dp(50.0f))
                        .background(MaterialTheme.colorScheme.outlineVariant),
                )
                Spacer(modifier = Modifier.fillMaxWidth(0.3f))
                Column(
                    modifier = Modifier.fillMaxWidth(0.5f),
                ) {
                    Text(
                        text = stringResource(R.string.pura_coins),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(Dp(5.0f)))
                    // This uses the coin total captured at the start of invoke.
                    Text(
                        text = totalPotentialFitcoins.toString(),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = LocalExtendedColors.current.accent,
                            fontSize = 20.sp,
                        ),
                    )
                }
            }
            Spacer(modifier = Modifier.height(Dp(13.0f)))
            Row {
                // This is a fixed placeholder image, shown whatever the challenge is.
                PainterIcon(
                    painter = painterResource(R.drawable.pura_ic_user_placeholder),
                )
                Spacer(modifier = Modifier.width(Dp(9.0f)))
                // The count always gets a trailing plus sign; for example, 25 shows as "25+ "
                // followed by the enrolled-users string.
                Text(
                    text = totalUserAssigned.toString() + "+ " + stringResource(R.string.pura_users_enrolled_already),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.bodyMedium.copy(fontSize = 18.sp),
                )
            }
        }
    }
}
