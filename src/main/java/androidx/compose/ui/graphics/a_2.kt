package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** The shrunk host of `GraphicsLayerModifierKt`: `a` = `graphicsLayer(block)`. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: GraphicsLayerScope.() -> Unit): Modifier = modifier.graphicsLayer(block)
}
