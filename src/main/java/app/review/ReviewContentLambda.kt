/*
 * Builds a composable lambda that lays out a back button above a vertical gap, with the whole
 * column padded horizontally.
 */
package app.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.BackButton

// Column holding the back button followed by a 24dp gap.
internal fun reviewContentLambda(modifier: Modifier, onBack: () -> Unit): @Composable () -> Unit = {
    val spacing = 24.dp
    Column(modifier = g_2.e(modifier).padding(horizontal = spacing)) {
        // onBack is passed through unchanged as the button's click handler.
        BackButton(onClick = onBack)
        // Starts from a fresh Modifier, so the caller's modifier shapes only the Column.
        Spacer(modifier = Modifier.height(spacing))
    }
}
