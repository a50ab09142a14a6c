/*
 * Renders a full-screen error page with a back header, a title, a message and a button that dials
 * a helpline. The back header reuses the retry callback.
 */
package app.ui.error

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.FilledButton
import app.common.PaddedContent
import components.BackHeader as ScreenHeader
import ae.torvevik.pura.R
import app.utils.dialNumber

@Composable
fun ErrorView(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.coreui_error),
    message: String = stringResource(R.string.coreui_something_went_wrong),
    onRetry: () -> Unit = {},
) {
    // Read here, during composition, because composition locals cannot be read inside the onClick
    // lambda, which runs outside composition.
    val context = LocalContext.current
    PaddedContent(modifier = modifier) {
        Column(Modifier.fillMaxSize()) {
            // The back action goes to onRetry, so with the default empty lambda, pressing back
            // does nothing.
            ScreenHeader(onBack = onRetry)
            Text(title, style = MaterialTheme.typography.displaySmall.copy(color = LocalContentColor.current, fontSize = 20.sp))
            Spacer(Modifier.height(16.dp))
            Text(message, style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.secondary, fontSize = 18.sp))
            Spacer(Modifier.height(16.dp))
            // The weighted spacer takes up the remaining height and pins the helpline button near
            // the bottom.
            Spacer(Modifier.weight(1f))
            // Dials a fixed number through the dialNumber extension on the context captured above.
            FilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.vcp_call_helpline),
                onClick = {
                    context.dialNumber("5550100")
                }
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
