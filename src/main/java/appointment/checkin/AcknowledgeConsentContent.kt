/*
 * Shows the consent row of the check-in screen, with 28 dp of space above it. It forwards checkbox
 * changes and the terms-link tap to the caller.
 */
package appointment.checkin

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun AcknowledgeConsentContent(
    modifier: Modifier, onAcknowledgeChanged: (String) -> Unit, onCheckedChanged: (Boolean) -> Unit, consented: Boolean
) {
    Spacer(modifier = Modifier.height(28.dp))
    // Tapping the terms text always reports an empty string through onAcknowledgeChanged. The
    // checkbox state comes only from the consented argument.
    TermsConsentSection(
        modifier = modifier,
        text = stringResource(R.string.vcp_i_acknowledge_and_consent_to_proceed_with_my_online_consultation),
        onClickTAC = { onAcknowledgeChanged("") },
        checkListener = onCheckedChanged,
        padding = PaddingValues(start = 8.dp),
        isChecked = consented
    )
}
