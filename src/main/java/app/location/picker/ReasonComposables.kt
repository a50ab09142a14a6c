/*
 * Composable lambda kept in one static field that shows the localized "type reason here" hint
 * through StyledText.
 */
package app.location.picker

import androidx.compose.runtime.Composable
import ae.torvevik.pura.R
import app.search.StyledText
import androidx.compose.ui.res.stringResource

internal object ReasonComposables {
    @JvmField
    val lambda: @Composable () -> Unit = {
        StyledText(
            text = stringResource(R.string.zennomex_type_reason_here),
        )
    }
}
