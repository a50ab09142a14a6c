package app.tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.challenge.ChallengeType

/**
 * A metric's reading against its goal under its ring: "[valueText] / [goalText]" in [fontWeight]
 * ([type], [value] and [goal] are the same reading unformatted).
 */
@Composable
fun MetricRow(
    type: ChallengeType,
    value: Float,
    valueText: String,
    goal: Float,
    goalText: String,
    fontWeight: FontWeight,
) {
    Row {
        Text(text = "$valueText / $goalText", fontWeight = fontWeight, style = MaterialTheme.typography.bodyMedium)
    }
}
