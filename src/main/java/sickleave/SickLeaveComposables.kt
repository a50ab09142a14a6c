/*
 * Small Compose pieces for the sick-leave screens: two 18 dp drop-down-arrow icons and a list
 * placeholder that shows the shared empty-data message.
 */
package sickleave

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dashboard.EmptyDataMessage

@Composable
internal fun DateIconComposable() {
    // The tint reads LocalContentColor, so the arrow takes whatever colour the enclosing component
    // provides instead of a fixed one.
    Icon(
        painter = painterResource(R.drawable.vcp_drop_down_arrow),
        contentDescription = "Date Icon",
        modifier = Modifier.size(18.dp),
        tint = LocalContentColor.current
    )
}

@Composable
internal fun DateIconRowComposable() {
    Icon(
        painter = painterResource(R.drawable.vcp_drop_down_arrow),
        contentDescription = "Date Icon",
        modifier = Modifier.size(18.dp),
        tint = LocalContentColor.current
    )
}

@Composable
internal fun LazyItemPlaceholderComposable() {
    EmptyDataMessage()
}
