/*
 * Shifts layer content 8 dp right and 8 dp up, converting each to pixels with the layer's density.
 */
package app.home

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

internal object GraphicsLayerTranslation : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationX = with(layer) { 8.dp.toPx() }
        layer.translationY = with(layer) { (-8).dp.toPx() }
    }
}
