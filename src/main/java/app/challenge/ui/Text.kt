package app.challenge.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

/** Material's Text for a text that may be absent (a challenge without a description draws none). */
@Composable
fun Text(text: String?, lineHeight: TextUnit, style: TextStyle) =
    androidx.compose.material3.Text(text = text.orEmpty(), lineHeight = lineHeight, style = style)
