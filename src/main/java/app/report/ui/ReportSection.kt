/*
 * Places caller content in a full-size column with a fixed 16 dp gap above it.
 */
package app.report.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ReportSection(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize()) {
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )

        content()

        // This weighted spacer takes all leftover height, so short content stays at the top.
        Spacer(
            modifier = Modifier
                .weight(1f),
        )
    }
}
