package app.snapshot

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The compiled [SectionHeader] (SectionHeaderKt) in source form, as the snapshot's metric column
 * calls it: a [subtitleStyle] left null takes the header's default (the body style at 16sp).
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    color: Color,
    subtitleStyle: TextStyle? = null,
) {
    SectionHeader(modifier, title, subtitle, color.value.toLong(), subtitleStyle, currentComposer, 0,
        if (subtitleStyle == null) 16 else 0)
}
