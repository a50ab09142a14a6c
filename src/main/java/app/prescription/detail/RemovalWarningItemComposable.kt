/*
 * Lazy-list item that shows the removal warning string in the theme's error colour, with 8 dp
 * spacers above and below, when isAllRemoved is true. Otherwise it emits nothing, and it never
 * uses the item scope.
 */
package app.prescription.detail

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class RemovalWarningItemComposable(
    private val isAllRemoved: Boolean
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(context: LazyItemScope) {
        if (isAllRemoved) {
            Spacer(Modifier.height(8.dp))
            // The body1 style is copied with only the colour and the 16 sp size overridden, so all
            // other typography settings still follow the theme.
            Text(
                text = stringResource(R.string.removing_approved_medicines_would_require_a_resend_for_approval),
                modifier = Modifier,
                style = MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.colors.error,
                    fontSize = 16.sp
                )
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}
