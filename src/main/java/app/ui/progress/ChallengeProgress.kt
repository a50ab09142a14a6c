package app.ui.progress

import androidx.compose.runtime.Composable
import app.ui.category.AchievedProgressLabel
import challenge.ChallengeType
import java.text.NumberFormat

/**
 * A finished challenge's result as "achieved | target" in the challenge type's units (sleep in
 * hours and minutes), the numbers grouped for the device's locale.
 */
@Composable
fun ChallengeProgress(challengeType: ChallengeType, current: Float, target: Float) {
    val format = NumberFormat.getIntegerInstance()
    AchievedProgressLabel(
        type = challengeType,
        progress = current,
        achievedFormatted = format.format(current),
        goal = target,
        goalFormatted = format.format(target),
    )
}
