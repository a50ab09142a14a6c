/*
 * Renders one ongoing challenge as a full-width tappable row. The left column holds the title, an
 * achieved-versus-target label and a progress bar. The right column holds the challenge type's
 * icon above a remaining-time caption. The caption is chosen once at the top: a pluralized hours
 * string on the last day, otherwise an elapsed-of-total days string. A tap passes the same
 * challenge object back through onClick.
 */
package app.challenge.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ae.torvevik.pura.R
import app.challenge.OnGoingChallenge
import app.mapping.AppMappers.Companion.color
import app.mapping.AppMappers.Companion.icon
import androidx.compose.material.LinearProgressIndicator
import app.ui.category.AchievedProgressLabel
import app.ui.theme.AppTheme

@Composable
fun ChallengeItem(
    challenge: OnGoingChallenge,
    onClick: (OnGoingChallenge) -> Unit = {},
) {
    val icon = challenge.challengeType.icon()
    // Only exact equality counts as the last day: 7 of 7 switches the caption to hours, while 6 of
    // 7 keeps the days string.
    val isLastDay = challenge.elapsedDays == challenge.totalDays
    val remainingText = if (isLastDay) {
        // The count selects the plural form, and the same value fills the placeholder, so 1 gives
        // the singular wording showing 1.
        pluralStringResource(
            id = R.plurals.pura_remaining_hours,
            count = challenge.remainingHours,
            challenge.remainingHours,
        )
    } else {
        // The arguments are passed as elapsed then total, so 3 and 7 fill the string's
        // placeholders in that order.
        stringResource(
            R.string.pura_remaining_challenge_days,
            challenge.elapsedDays,
            challenge.totalDays,
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick(challenge)
            },
    ) {
        Surface(
            modifier = Modifier.wrapContentSize(),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 14.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = challenge.title,
                        style = MaterialTheme.typography.body1.copy(color = AppTheme.colors.primaryText),
                    )

                    Spacer(modifier = Modifier.height(26.dp))
                    AchievedProgressLabel(
                        type = challenge.challengeType,
                        progress = challenge.achieved,
                        achievedFormatted = challenge.achievedFormatted,
                        goal = challenge.target,
                        goalFormatted = challenge.targetFormatted,
                        fontSize = 18.sp,
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // The progress value is passed unchanged; the indicator treats it as a
                    // fraction where 0 is empty and 1 is full.
                    LinearProgressIndicator(
                        progress = challenge.progress,
                        color = challenge.challengeType.color(),
                    )
                }

                Spacer(modifier = Modifier.width(48.dp))

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The painter uses the resource mapped from the challenge type at the top, and
                    // the description text is fixed.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = "Challenge Item",
                        modifier = Modifier.size(37.dp),
                    )

                    Spacer(modifier = Modifier.height(26.dp))

                    Text(
                        text = remainingText,
                        style = MaterialTheme.typography.h4.copy(
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 16.sp,
                        ),
                    )
                }
            }
        }
    }
}
