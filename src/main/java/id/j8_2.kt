package id

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation

/**
 * androidx.compose.material.TextFieldDefaults under its shrunk name, with the members the app's
 * text field calls: f = textFieldColors, d = indicatorLine, c = TextFieldDecorationBox.
 */
object j8_2 {

    /** The default text field colours with the given background and unfocused indicator. */
    @Composable
    fun f(backgroundColor: Color, unfocusedIndicatorColor: Color): TextFieldColors =
        TextFieldDefaults.textFieldColors(
            backgroundColor = backgroundColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
        )

    /** The indicator line under the field, as a modifier on its own. */
    fun d(
        enabled: Boolean,
        isError: Boolean,
        interactionSource: InteractionSource,
        colors: TextFieldColors,
    ): Modifier = with(TextFieldDefaults) {
        Modifier.indicatorLine(
            enabled = enabled,
            isError = isError,
            interactionSource = interactionSource,
            colors = colors,
        )
    }

    /** The label, placeholder, icons and padding drawn around the inner text field. */
    @Composable
    fun c(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean,
        label: @Composable (() -> Unit)?,
        placeholder: @Composable (() -> Unit)?,
        leadingIcon: @Composable (() -> Unit)?,
        trailingIcon: @Composable (() -> Unit)?,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
    ) {
        TextFieldDefaults.TextFieldDecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}
