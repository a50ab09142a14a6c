package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

/** The shrunk host of `OnRemeasuredModifierKt`: `a` = `onSizeChanged`. */
object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, onSizeChanged: (IntSize) -> Unit): Modifier = modifier.onSizeChanged(onSizeChanged)
}
