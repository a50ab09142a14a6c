/*
 * Draws a back arrow inside a clickable row that calls the supplied callback. BackButton just
 * forwards its callback, which defaults to doing nothing, to BackIcon.
 */
package app.ui.widgets

import ae.torvevik.pura.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.modifier.simpleClickable
import app.ui.theme.LocalExtendedColors

@Composable
public fun BackButton(onBack: () -> Unit = {}) {
    BackIcon(onBack)
}

@Composable
public fun BackIcon(onBack: () -> Unit) {
    // The click modifier sits on the Row, so the icon's 20dp vertical padding is part of the
    // tappable area.
    Row(Modifier.simpleClickable(onBack)) {
        Icon(
            painterResource(R.drawable.pura_ic_arrow_back),
            tint = LocalExtendedColors.current.iconTint,
            modifier = Modifier.padding(vertical = 20.dp),
            contentDescription = "Back Icon"
        )
    }
}
