package theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a text field's cursor, selection handles and border, each with its hidden
 * (transparent) variant, remembered together by rememberSelectionColors.
 */
@Immutable
data class SelectionColors(
    val cursorColor: Color,
    val hiddenCursorColor: Color,
    val handleColor: Color,
    val hiddenHandleColor: Color,
    val borderColor: Color,
    val hiddenBorderColor: Color,
    val disabledHandleColor: Color,
    val selectedHandleColor: Color,
    val selectionBackgroundColor: Color,
    val indicatorColor: Color,
    val disabledIndicatorColor: Color,
)
