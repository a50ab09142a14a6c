/*
 * Renders text in a caller-supplied style, choosing a colour only when the style leaves it
 * unspecified. An explicit style colour always wins. Otherwise isError picks the theme error
 * colour, and without it the enabled text colour of colorState is used.
 */
package app.search

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun StyledText(
    text: String,
    isError: Boolean = false,
    style: TextStyle = LocalTextStyle.current,
    colorState: TextFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent
    )
) {
    // An unspecified style colour falls back to the error colour or the enabled text-field colour
    val determinedColor = if (style.color == Color.Unspecified) {
        // textColor(true) asks for the enabled-state colour, and .value reads the returned State.
        if (isError) MaterialTheme.colors.error else colorState.textColor(true).value
    } else style.color
    // The copy keeps every other attribute of the given style and replaces only the colour.
    val determinedStyle = style.copy(color = determinedColor)
    Text(
        text = text,
        style = determinedStyle
    )
}
