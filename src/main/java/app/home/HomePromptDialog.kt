package app.home

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * One of the home screen's prompts from the check-in summary (the next continuous challenge,
 * challenges assigned): a title, a line per entry, the
 * prompt's [actions] (label and handler, in order) and "Close", which calls [onDismiss].
 */
@Composable
fun HomePromptDialog(
    title: String,
    lines: List<String>,
    onDismiss: () -> Unit,
    actions: List<Pair<String, () -> Unit>> = emptyList(),
) {
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.medium) {
            Column(modifier = Modifier.padding(24.dp)) {
                Text(text = title, style = MaterialTheme.typography.titleMedium)
                lines.forEach { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
                actions.forEach { (label, onClick) -> TextButton(onClick = onClick) { Text(text = label) } }
                TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.coreui_close)) }
            }
        }
    }
}
