/*
 * Draws an icon centred on a filled circle, with colours taken from LocalAppColors unless the
 * caller passes its own. The circle and the icon are sized from plain Int dp counts.
 */
package app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.util.LocalAppColors

/**
 * size is the circle's diameter and iconSize is the icon's edge, both in dp; the defaults of 64
 * and 32 leave a 16 dp ring of background on each side of the icon.
 */
@Composable
fun ColumnText(modifier: Modifier = Modifier,
               backgroundColor: Color = LocalAppColors.current.primary,
               size: Int = 64,
               iconRes: Int,
               tint: Color = LocalAppColors.current.onPrimary,
               iconSize: Int = 32,
               contentDescription: String? = null
               ) {
    // The caller's modifier comes first in the chain. Clipping to CircleShape also cuts the icon
    // off at the circle's edge, and the same shape given to background fills only the circle.
    Box(modifier =
    modifier
        .clip(CircleShape)
        .background(backgroundColor, CircleShape)
        .size(size.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize.dp),
            tint = tint,
            )
    }
}
