package components

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A screen's header row with only the back icon ([onBack]); the screen sets its own title below it. */
@Composable
fun BackHeader(modifier: Modifier = Modifier, onBack: () -> Unit) {
    Row(modifier = modifier) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        }
    }
}
