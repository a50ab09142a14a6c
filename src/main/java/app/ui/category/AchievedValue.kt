package app.ui.category

import ae.torvevik.pura.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import challenge.ChallengeType
import id.c9_2
import id.z8_2

/**
 * The achieved value alone, as on a leaderboard row: sleep in hours and minutes like
 * [AchievedProgressLabel], every other type as formatted.
 */
@Composable
fun AchievedValue(challengeType: ChallengeType, achieved: Float, achievedFormatted: String) {
    val minutes = (60 * achieved).toInt() % 60
    val text = if (challengeType == ChallengeType.SLEEP) {
        stringResource(R.string.pura_hour_short, achieved.toInt()) +
            (if (minutes == 0) "" else " " + stringResource(R.string.pura_minute_short, minutes))
    } else {
        achievedFormatted
    }
    z8_2.b(text = text, style = c9_2.b.current.body1)
}
