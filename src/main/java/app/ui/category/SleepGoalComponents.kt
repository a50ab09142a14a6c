/*
 * Renders challenge progress as one line of text passed to z8_2.b with the h6 style taken from
 * c9_2.b. For SLEEP, Float values are hours and are shown as whole hours plus leftover minutes.
 * Other types show the caller's preformatted strings. The second AchievedProgressLabel only
 * reorders its renamed parameters into the first.
 */
package app.ui.category

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import challenge.ChallengeType
import id.c9_2
import id.z8_2

@Composable
fun AchievedProgressLabel(
    modifier: Modifier = Modifier,
    type: ChallengeType,
    progress: Float,
    achievedFormatted: String,
    goal: Float,
    goalFormatted: String,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight? = null
) {
    // Sleep is given in hours: show whole hours plus any remaining minutes
    val achieved = if (type == ChallengeType.SLEEP) {
        // Minutes are the fractional hour truncated. For example, 7.5 gives 450 % 60 = 30, so the
        // hour string for 7 is followed by the minute string for 30. For 8.0, 480 % 60 = 0, so the
        // minute part is dropped.
        val minutes = (60 * progress).toInt() % 60
        stringResource(R.string.pura_hour_short, progress.toInt()) +
            (if (minutes == 0) "" else " " + stringResource(R.string.pura_minute_short, minutes))
    } else {
        achievedFormatted
    }

    val goalText = if (type == ChallengeType.SLEEP) {
        // The goal keeps whole hours only, so a goal of 7.5 shows as 7 hours.
        stringResource(R.string.pura_hour_short, goal.toInt())
    } else {
        goalFormatted
    }

    // Achieved and goal are joined by " | " into a single text.
    z8_2.b(
        text = achieved + " | " + goalText,
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = fontWeight,
        style = c9_2.b.current.h6
    )
}

@Composable
fun GoalProgressLabel(
    modifier: Modifier = Modifier,
    type: ChallengeType,
    progress: Float,
    goalFormatted: String,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight? = null
) {
    // Sleep is given in hours: show whole hours plus any remaining minutes
    val goal = if (type == ChallengeType.SLEEP) {
        // The value shown is progress, formatted as in AchievedProgressLabel, and goalFormatted is
        // used only for non-sleep types.
        val minutes = (60 * progress).toInt() % 60
        stringResource(R.string.pura_hour_short, progress.toInt()) +
            (if (minutes == 0) "" else " " + stringResource(R.string.pura_minute_short, minutes))
    } else {
        goalFormatted
    }

    z8_2.b(
        text = goal,
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = fontWeight,
        style = c9_2.b.current.h6
    )
}

/**
 * [AchievedProgressLabel] under the parameter names the category's activity rows call it by:
 * [currentValue] of [unit] as [unitTitle] against the goal [otherValue] as [otherUnitTitle].
 */
@Composable
fun AchievedProgressLabel(
    modifier: Modifier = Modifier,
    currentValue: Float,
    unit: ChallengeType,
    unitTitle: String,
    otherUnitTitle: String,
    otherValue: Float,
    textSize: TextUnit = 16.sp,
    textWeight: FontWeight? = null,
) = AchievedProgressLabel(modifier, unit, currentValue, unitTitle, otherValue, otherUnitTitle, textSize, textWeight)
