package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/**
 * The shrunk host of `OnGloballyPositionedModifierKt`: `a` = `onGloballyPositioned` (its callers
 * read the size of the coordinates handed in).
 */
object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned)
}
