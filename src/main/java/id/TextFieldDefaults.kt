package id

import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.TextFieldDefaults as MaterialTextFieldDefaults

/**
 * material's TextFieldDefaults as the search bar calls it: [colors] gives an outlined field's
 * colours from its icon, background, outline and text colours.
 */
object TextFieldDefaults {
    @Composable
    fun colors(iconColor: Color, containerColor: Color, outlineColor: Color, textColor: Color): TextFieldColors =
        MaterialTextFieldDefaults.outlinedTextFieldColors(
            textColor = textColor,
            backgroundColor = containerColor,
            focusedBorderColor = outlineColor,
            unfocusedBorderColor = outlineColor,
            leadingIconColor = iconColor,
        )
}
