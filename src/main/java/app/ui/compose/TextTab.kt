/*
 * Renders one fixed-height tab as centred text in a rounded box, styled by whether it is the
 * selected one. The enabled flag only switches colours and border. It never disables the click, so
 * onClick fires for selected and unselected tabs alike. Colours come from AppColorSchemeLocal, and
 * only the border colour is animated.
 */
package app.ui.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import id.AppColorSchemeLocal

@Composable
fun TextTab(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit = {}
) {
    // The selected background is the selection colour at 20% alpha, a tint rather than a solid
    // fill.
    val bgColor = if (enabled) {
        AppColorSchemeLocal.current.selectedBackground.copy(alpha = 0.2f)
    } else {
        AppColorSchemeLocal.current.tabBackground
    }
    // The border of the selected tab fades in and out.
    val borderColor by animateColorAsState(
        targetValue = if (enabled) AppColorSchemeLocal.current.selectedBackground else Color.Transparent,
        label = "text tab color"
    )
    // Width drops to 0.dp as soon as the tab is unselected, so only the fade-in toward a 1.dp
    // border is visible, not the fade-out to Transparent.
    val border = BorderStroke(if (enabled) 1.dp else 0.dp, borderColor)
    val textColor = if (enabled) {
        Color.White
    } else {
        AppColorSchemeLocal.current.tabText
    }
    // The background is drawn in an 8.dp rounded shape while the border uses
    // MaterialTheme.shapes.small, so their corners line up only if that theme shape is also 8.dp.
    Column(
        modifier = Modifier.fillMaxWidth().height(50.dp).background(
            bgColor,
            RoundedCornerShape(8.dp)
        ).border(border, MaterialTheme.shapes.small).clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = textColor,
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}
