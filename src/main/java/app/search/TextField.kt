/*
 * Two composable overloads draw a decorated text field, one taking a String and one taking a
 * TextFieldValue, and both report edits as a plain String. Each resolves the text color, builds a
 * modifier with background and optional indicator, and wraps onValueChange so every edit goes
 * through s_2.v0 with maxLength before the caller sees it. The result goes to f_2.a or f_2.b,
 * whose decoration lambda calls j8_2.c. One remembered MutableInteractionSource is shared by the
 * indicator modifier, the field and the decoration, so all three see the same interactions.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.mapping.f_2
import he.v_2
import id.h1_2
import id.j8_2
import id.l6_2
import id.z8_2
import s00.s_2
import xc.e1_2

/**
 * This convenience overload supports String input.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = z8_2.a_5.current,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    withIndication: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = j8_2.f(
        backgroundColor = Color.Transparent,
        unfocusedIndicatorColor = h1_2.a_5.current.onSurface,
    ),
    shape: Shape = l6_2.a_5.current.large,
    contentPadding: PaddingValues = e1_2(0.dp, 16.dp, 0.dp, 8.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // remember keeps this source across recompositions. A new source on each pass would lose the
    // interaction state shared by j8_2.d, f_2.a and j8_2.c.
    val interactionSource = remember { MutableInteractionSource() }

    // The color is only picked here when the style leaves it unset. An explicit color wins even on
    // error: a red textStyle with isError true stays red.
    var rightTextColor = textStyle.color
    if (rightTextColor == Color.Unspecified) {
        // isError takes precedence over enabled here, since the error color is used no matter what
        // colors.textColor(enabled) would return.
        rightTextColor = if (isError) {
            h1_2.a_5.current.error
        } else {
            colors.textColor(enabled).value
        }
    }
    // merge overrides only the color. The other attributes of textStyle, such as size and weight,
    // pass through unchanged.
    val textStyle2 = textStyle.merge(TextStyle(rightTextColor))

    // The background is clipped to shape. With the default colors the background is
    // Color.Transparent, so only the indicator, if any, is visible.
    val finalModifier = g_2.w(modifier, Alignment.CenterVertically)
        .background(colors.backgroundColor(enabled).value, shape)
        .then(
            if (withIndication) {
                // The indicator modifier is built from the same interactionSource and colors as
                // the decoration, so both react to the same enabled and error state.
                j8_2.d(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors
                )
            } else {
                // The empty Modifier leaves the chain as it is when withIndication is false.
                Modifier
            }
        )

    // The cursor color depends only on isError, not on enabled.
    val cursorBrush = SolidColor(colors.cursorColor(isError).value)

    // Keying remember on onValueChange and maxLength rebuilds the wrapper only when either
    // changes. Without these keys, the wrapper would keep calling an old callback or use an old
    // limit. With the default Int.MAX_VALUE, every edit still goes through s_2.v0.
    val onNewText: (String) -> Unit = remember(onValueChange, maxLength) {
        { newText: String ->
            onValueChange(s_2.v0(maxLength, newText))
        }
    }

    // The caller's value goes through unchanged, and only the wrapped callback reports edits. The
    // caller therefore sees only what s_2.v0 returns, and must pass it back as value for the field
    // to update.
    f_2.a(
        value = value,
        onValueChange = onNewText,
        modifier = finalModifier,
        enabled = enabled,
        textStyle = textStyle2,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
    ) { innerTextField ->
        j8_2.c(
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
            contentPadding = contentPadding
        )
    }
}

/**
 * This overload takes a [TextFieldValue] value and reports only its text to [onValueChange].
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = z8_2.a_5.current,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    withIndication: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colors: TextFieldColors = j8_2.f(
        backgroundColor = Color.Transparent,
        unfocusedIndicatorColor = h1_2.a_5.current.onSurface,
    ),
    shape: Shape = l6_2.a_5.current.large,
    contentPadding: PaddingValues = e1_2(0.dp, 16.dp, 0.dp, 8.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // This follows the same steps as the String overload: one remembered source, shared by the
    // indicator, the field and the decoration.
    val interactionSource = remember { MutableInteractionSource() }

    // An explicit textStyle color is kept even when isError is true. Only an unset color falls
    // back to the error or enabled color.
    var rightTextColor = textStyle.color
    if (rightTextColor == Color.Unspecified) {
        rightTextColor = if (isError) {
            h1_2.a_5.current.error
        } else {
            colors.textColor(enabled).value
        }
    }
    // Only the resolved color is merged in, and the rest of textStyle is kept.
    val textStyle2 = textStyle.merge(TextStyle(rightTextColor))

    // The background and the optional indicator are built just as in the String overload.
    val finalModifier = g_2.w(modifier, Alignment.CenterVertically)
        .background(colors.backgroundColor(enabled).value, shape)
        .then(
            if (withIndication) {
                j8_2.d(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors
                )
            } else {
                Modifier
            }
        )

    // As above, the cursor color follows isError alone.
    val cursorBrush = SolidColor(colors.cursorColor(isError).value)

    // Only a_5.u reaches onValueChange, so anything else held in TextFieldValue is lost. The caller has to
    // rebuild value from the string alone.
    val onNewText: (TextFieldValue) -> Unit = remember(onValueChange, maxLength) {
        { newText: TextFieldValue ->
            onValueChange(s_2.v0(maxLength, newText.annotatedString.text))
        }
    }

    // f_2.b gets the caller's whole TextFieldValue, including any selection it carries. j8_2.c
    // gets only value.annotatedString.text, the same String form the other overload passes to its
    // decoration.
    f_2.b(
        value = value,
        onValueChange = onNewText,
        modifier = finalModifier,
        enabled = enabled,
        textStyle = textStyle2,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
    ) { innerTextField ->
        j8_2.c(
            value = value.annotatedString.text,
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
            contentPadding = contentPadding
        )
    }
}
