package app.ui.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** One tab of [TabRowWithIcons]: its icon in [color], faded while not [selected]; a tap calls [onClick]. */
@Composable
fun Label(icon: Int, selected: Boolean, onClick: () -> Unit, color: Color) {
    Tab(selected = selected, onClick = onClick) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = if (selected) color else color.copy(alpha = 0.4f),
            modifier = Modifier.padding(8.dp),
        )
    }
}
