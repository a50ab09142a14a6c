/*
 * Forwards text-field parameters unchanged to Compose foundation's BasicTextField, with one entry
 * point for plain String content and one for TextFieldValue content. Neither adds state, defaults
 * or behaviour of its own, so whatever the caller passes is what the field receives.
 */
package app.mapping

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Foundation's BasicTextFieldKt under its shrunk name: a = `BasicTextField` over a String,
 * b = `BasicTextField` over a [TextFieldValue], with the parameters the app's text field passes.
 */
object f_2 {

    /**
     * The caller owns the text. The field shows value and reports each edit through onValueChange,
     * so the shown text only changes if the caller stores the new string and recomposes with it.
     */
    @Composable
    fun a(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        textStyle: TextStyle,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        cursorBrush: Brush,
        decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
    ) {
        // Every argument is passed by name, so a parameter added to a must also be passed on here.
        // decorationBox must place innerTextField exactly once, as BasicTextField requires.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = decorationBox,
        )
    }

    /**
     * A TextFieldValue carries the selection and composition range along with the text, so through
     * b the caller can set or keep the cursor position, which the String form in a cannot.
     */
    @Composable
    fun b(
        value: TextFieldValue,
        onValueChange: (TextFieldValue) -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        textStyle: TextStyle,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        cursorBrush: Brush,
        decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
    ) {
        // Forwards in the same way as a. The visualTransformation changes only what is drawn, not
        // the value handed to onValueChange, and the caret is painted with cursorBrush.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            decorationBox = decorationBox,
        )
    }
}
