package app.home

import androidx.compose.ui.unit.dp
import app.graphics.LayerScope

internal object GraphicsLayerTranslation : (LayerScope) -> Unit {
    override fun invoke(layer: LayerScope) {
        // Shifts the layer 8 right and 8 up, converted to pixels.
        layer.translationX = with(layer) { 8.dp.toPx() }
        layer.translationY = with(layer) { (-8).dp.toPx() }
    }
}
