/*
 * Defines the "add new" row as a composable value: an add icon followed by a label, in a
 * full-width row padded 16dp and centred vertically. Both the icon and the label use the primary
 * colour from LocalAppColors.
 */
package addressui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ae.torvevik.pura.R

import theme.LocalAppColors

/**
 * Declared as a lambda value rather than a function, so it can be passed wherever a no-argument
 * composable is expected.
 */
val manageAddressComposable = @Composable {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed at 24dp, with the same tint as the label's text colour.
        Icon(
            painter = painterResource(R.drawable.zennomex_add),
            contentDescription = "add_address",
            modifier = Modifier.size(24.dp),
            tint = LocalAppColors.current.primary
        )

        // Leaves a 16dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(16.dp))

        Text(
            text = stringResource(R.string.zennomex_add_new),
            style = MaterialTheme.typography.titleMedium.copy(
                color = LocalAppColors.current.primary
            )
        )
    }
}
