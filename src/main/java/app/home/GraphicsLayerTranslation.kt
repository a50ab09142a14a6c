package app.home

import app.graphics.LayerScope

internal object GraphicsLayerTranslation : (LayerScope) -> Unit {
    override fun invoke(layer: LayerScope) {
        // Shifts the layer 8 right and 8 up, converted to pixels.
        layer.setTranslationX(layer.toPx(8))
        layer.setTranslationY(layer.toPx(-8))
    }
}
