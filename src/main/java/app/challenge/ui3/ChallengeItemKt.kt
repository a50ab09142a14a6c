/*
 * Renders one completed challenge as a tappable card showing its type icon, a one-line title, a
 * category label above a progress indicator, the fit-coin total and the description. ChallengeItem
 * only forwards both arguments to ChallengeItemBody, which builds the whole layout from fields
 * read off the challenge during composition. A tap anywhere on the full-width row hands that same
 * challenge back to the caller's callback, which does nothing by default.
 */
package app.challenge.ui3

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.challenge.CompletedChallenge
import app.mapping.AppMappers.Companion.icon
import app.ui.card.AppCard
import app.ui.progress.ChallengeProgress
import app.ui.theme.LocalExtendedColors
import ae.torvevik.pura.R

/**
 * Public entry point that adds nothing of its own, so any layout change belongs in
 * ChallengeItemBody.
 */
@Composable
public fun ChallengeItem(
    challenge: CompletedChallenge,
    onClick: (CompletedChallenge) -> Unit = {}
): Unit {
    ChallengeItemBody(challenge, onClick)
}

@Composable
public fun ChallengeItemBody(
    challenge: CompletedChallenge,
    onClick: (CompletedChallenge) -> Unit = {}
): Unit {
    // icon() maps the challenge type to a drawable resource id, which painterResource resolves
    // below.
    val icon: Int = challenge.challengeType.icon()
    // The click handler sits on the outer full-width Row, so the tap target spans the available
    // width even though the card itself is fixed at 167 dp.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick(challenge) }
    ) {
        // Width is fixed and height wraps content, so the card grows vertically with the
        // description, which has no line limit.
        AppCard(
            modifier = Modifier.width(167.dp).wrapContentHeight()
        ) {
            Column {
                Spacer(modifier = Modifier.height(11.dp))
                Row(horizontalArrangement = Arrangement.End) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = "Challenge Item",
                        modifier = Modifier.size(37.dp)
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Column(modifier = Modifier.padding(horizontal = 9.dp)) {
                    // The title is capped at one line with an ellipsis so a long title cannot push
                    // the stats row down; its colour comes from the extended theme rather than the
                    // typography default.
                    Text(
                        text = challenge.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = LocalExtendedColors.current.textPrimary
                        )
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The label is chosen by the constant's position, not its name: ordinal 0
                    // gives the steps string, 1 calories, 2 sleep, and any later constant falls
                    // through to the other string. Reordering or inserting constants in the type
                    // therefore changes which label each challenge shows.
                    val category: String = when (challenge.challengeType.ordinal) {
                        0 -> stringResource(R.string.pura_steps)
                        1 -> stringResource(R.string.pura_calories)
                        2 -> stringResource(R.string.pura_sleep)
                        else -> stringResource(R.string.pura_other)
                    }
                    // SpaceBetween pushes the category and progress column to the left edge and
                    // the coins column to the right, with the divider spacer between them.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column {
                            Text(
                                text = category,
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // Receives the raw achieved and target values together with the
                            // challenge type.
                            ChallengeProgress(
                                challengeType = challenge.challengeType,
                                current = challenge.achieved,
                                target = challenge.target
                            )
                        }
                        // Vertical divider between the category and the coins column
                        Spacer(
                            modifier = Modifier
                                .width(1.dp)
                                .align(Alignment.Top)
                                .height(30.dp)
                                .background(MaterialTheme.colorScheme.outlineVariant)
                        )
                        Column {
                            Text(
                                text = stringResource(R.string.pura_fit_coins),
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // The coin total is printed with plain toString, with no number
                            // formatting, in the larger titleLarge style.
                            Text(
                                text = challenge.totalFitCoins.toString(),
                                style = MaterialTheme.typography.titleLarge
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    // orEmpty() turns a null description into empty text, so the 16 dp spacers
                    // above and below still keep the card's bottom spacing.
                    Text(
                        text = challenge.description.orEmpty(),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Light)
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
