package app.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 12.sp,
    textAlign: TextAlign = TextAlign.Center,
) {
    // Colour always comes from the app colour scheme; callers set only size and alignment, 12.sp
    // centred by default.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = TextStyle.Default.copy(
            color = AppColorSchemeLocal.current.textColor,
            fontSize = fontSize
        )
    )
}
