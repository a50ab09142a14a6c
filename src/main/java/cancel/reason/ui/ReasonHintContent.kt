/*
 * Shows the placeholder prompt for the typed reason, and styles it as an error whenever that
 * reason state has isError set.
 */
package cancel.reason.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import ae.torvevik.pura.R
import app.common.TextFieldState
import app.search.StyledText

@Composable
fun ReasonHintContent(reasonState: MutableState<TextFieldState>) {

    StyledText(
        text = stringResource(R.string.vcp_type_reason_here),
        isError = reasonState.value.isError
    )
}
