/*
 * Shows the challenge progress section as a heading, a row of two cards and a closing daily goal
 * heading. The left card shows a coins label and a ProgressBar fed the completed to total ratio.
 * Its measured size goes into a remembered state, and the right streak card reads that state for
 * its own height. Tapping the left card calls onClick, and the streak card shows the count as a
 * number with a plural day label.
 */
@file:JvmName("ChallengeProgressSection")

package app.challenge.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ae.torvevik.pura.R
import components.ProgressBar
import theme.LocalExtendedColors
import util.pxToDp

/**
 * The opt-in is needed because Material marks the clickable Card overload that takes onClick as
 * experimental. All counts default to 0, which gives an empty bar and a zero streak.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProgressContent(
    completed: Int = 0,
    total: Int = 0,
    streak : Int = 0,
    onClick: () -> Unit = {}
) {
    // Holds the coins card's last laid-out size in pixels. It starts at IntSize.Zero, so on the
    // first frame the streak card gets height 0 until the layout callback writes the real size and
    // triggers recomposition.
    var boxSize = remember { mutableStateOf(IntSize.Zero) }
    // Checks for a total of 0 because 0f/0f would be NaN. For example, completed 3 and total 4
    // give 0.75f, and a completed count above total gives a value over 1, which is passed on
    // unchanged.
    val progress = if (total == 0) 0f else completed.toFloat() / total.toFloat()
    Column {
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.pura_challenge_progress),
            style = MaterialTheme.typography.h6,
        )

        Spacer(modifier = Modifier.height(15.dp))

        Row {
            // With weight 1f, the Row measures the streak card first at its content width and
            // gives this card the rest. The end padding comes before the Card's own border and
            // background, so it acts as a 16dp gap. Because it is horizontal only, the height
            // reported by onGloballyPositioned equals the drawn card height.
            Card(onClick = onClick, modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .padding(end = 16.dp)
                .onGloballyPositioned { boxSize.value = it.size },
                shape = MaterialTheme.shapes.large,
                backgroundColor = LocalExtendedColors.current.cardBackground,
                border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))) {
                Row(modifier =
                    Modifier
                        .padding(horizontal = 15.dp ,vertical = 20.dp)) {
                    Column(modifier = Modifier.weight(1f)) {
                        Spacer(modifier = Modifier.height(2.dp))

                        Text(text = stringResource(R.string.pura_fit_coins),
                            style = MaterialTheme.typography.body1.copy(color = LocalExtendedColors.current.textColor))

                        Spacer(modifier = Modifier.height(8.dp))

                        ProgressBar(progress = progress, completed = completed, total = total)

                        Spacer(modifier = Modifier.height(2.dp))

                    }
                }
            }

            // Same height as the measured coins card
            Card(
                modifier = Modifier
                    .height(pxToDp(boxSize.value.height)),
                shape = MaterialTheme.shapes.large,
                backgroundColor = LocalExtendedColors.current.cardBackground,
                border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f))
            ) {
                Column(
                    Modifier.padding(horizontal = 16.dp ,vertical = 8.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        Image(
                            painter = painterResource(R.drawable.pura_ic_streak),
                            contentDescription = "Streak Icon",
                            modifier = Modifier.padding(end = 8.dp)
                        )
                        Text(text = stringResource(R.string.pura_streak), style = MaterialTheme.typography.body1.copy(color = LocalExtendedColors.current.textColor))
                    }
                    Text(text = "%d".format(streak), modifier = Modifier.padding(vertical = 4.dp), style = MaterialTheme.typography.h6)
                    // The streak value picks the plural form, so in English 1 selects the one
                    // category and 5 selects the other.
                    Text(text = pluralStringResource(R.plurals.pura_days, streak), style = MaterialTheme.typography.caption)
                }
            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = stringResource(R.string.pura_daily_challenge_goal),
            style = MaterialTheme.typography.h6,            )

        Spacer(modifier = Modifier.height(4.dp))
    }
}
