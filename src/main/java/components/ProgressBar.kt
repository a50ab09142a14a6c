package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A bar filled to [progress] (0..1) with "completed / total" under it, as the challenge progress
 * card shows the coins earned today against the coins the day's challenges can give.
 */
@Composable
fun ProgressBar(progress: Float, completed: Int, total: Int, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        LinearProgressIndicator(progress = progress.coerceIn(0f, 1f), modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(4.dp))
        Text(text = "$completed / $total", style = MaterialTheme.typography.caption)
    }
}
