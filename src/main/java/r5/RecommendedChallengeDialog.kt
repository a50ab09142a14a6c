/*
 * Shows a recommended challenge inside PuraDialog with a title, icon, description, daily goal,
 * fit-coins figure and a Join button. RecommendedChallengeDialog builds a single click action from
 * the challenge, onSelected and onDismiss, and hands it to ContentWrapper together with the
 * challenge. ChallengeItem chooses the description text from the challenge type's ordinal. It then
 * lays out the goal and coins side by side and measures the coins column after layout, so the
 * divider next to it takes the same height. The dialog's default callbacks are objects that do
 * nothing.
 */
package r5

import ae.torvevik.pura.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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
import app.buttons.PrimaryButton
import app.challenge.RecommendedChallenge
import app.dialog.PuraDialog
import androidx.compose.material3.VerticalDivider
import app.mapping.AppMappers.Companion.icon
import util.pxToDp

@Composable
fun RecommendedChallengeDialog(
    onDismiss: () -> Unit = DefaultDismissAction,
    challenge: RecommendedChallenge,
    onSelected: (challenge: RecommendedChallenge) -> Unit = DefaultChallengeSelectAction
) {
    // The keys make the action get rebuilt only when onSelected, the challenge or onDismiss
    // changes, so recompositions with the same inputs reuse the same instance.
    val onClick = remember(onSelected, challenge, onDismiss) {
        ActionWithDismiss(
            item = challenge,
            onDone = onDismiss,
            action = onSelected
        )
    }
    PuraDialog(
        onDismiss = onDismiss,
        content = ContentWrapper(challenge, onClick)
    )
}

@Composable
fun ChallengeItem(
    challenge: RecommendedChallenge,
    onClick: () -> Unit = EmptyAction2
) {
    // The icon is resolved before the when block, so every type ordinal gets an icon even when its
    // description is left unchanged.
    val icon = challenge.challengeType.icon()
    var description = challenge.description
    // Types 0 and 12 share the steps wording; any other type keeps its plain description.
    when (challenge.challengeType.ordinal) {
        // For a non-continuous challenge the template is skipped. For example, ordinal 1 with
        // isContinuous false shows challenge.description as it stands.
        1 -> if (challenge.isContinuous) {
            description = stringResource(
                R.string.pura_calories_challange_continuous_description,
                challenge.target,
                challenge.duration
            )
        }
        2 -> if (challenge.isContinuous) {
            description = stringResource(
                R.string.pura_sleep_challange_continuous_description,
                challenge.target,
                challenge.duration
            )
        }
        // The steps template gets a localized plural phrase as its second argument instead of the
        // bare number. Duration 1 and duration 5 can therefore pick different plural forms of
        // past_day.
        0, 12 -> if (challenge.isContinuous) {
            description = stringResource(
                R.string.pura_steps_challange_continuous_description,
                challenge.target,
                pluralStringResource(
                    R.plurals.past_day,
                    challenge.duration,
                    challenge.duration
                )
            )
        }
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = challenge.title,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.displaySmall
        )
        Spacer(modifier = Modifier.height(24.dp))
        Image(
            painter = painterResource(icon),
            contentDescription = "Challenge Item",
            modifier = Modifier.size(56.dp)
        )
        Spacer(modifier = Modifier.height(36.dp))
        // A null description, either from the challenge or left unchanged by the when, is shown as
        // empty text instead of failing.
        Text(
            text = description.orEmpty(),
            modifier = Modifier,
            style = MaterialTheme.typography.titleSmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            // Size of the fit coins block, used to match the divider height.
            val coinsSize = remember { mutableStateOf(IntSize.Zero) }
            ChallengeInfoColumn(
                title = stringResource(R.string.pura_daily_goal),
                value = challenge.targetFormatted
            )
            Row {
                VerticalDivider(
                    modifier = Modifier.height(pxToDp(coinsSize.value.height)),
                    thickness = 1.dp
                )
                ChallengeInfoColumn(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .onGloballyPositioned { coinsSize.value = it.size },
                    title = stringResource(R.string.pura_fit_coins),
                    value = stringResource(R.string.pura_fit_coins_per_day, challenge.dailyMelreTia)
                )
            }
            Box {}
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The Join button fires the action remembered in RecommendedChallengeDialog, or
        // EmptyAction2 when ChallengeItem is called without onClick.
        PrimaryButton.drawPrimaryButton(
            text = stringResource(R.string.pura_join),
            onClick = onClick,
            modifier = Modifier
        )
    }
}
