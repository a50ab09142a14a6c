/*
 * Graphics-layer block that turns content a quarter turn about its centre: clockwise when rotated
 * is true, counter-clockwise otherwise.
 */
package mood

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

class GraphicsRotation(private val rotated: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.rotationZ = if (rotated) {
            90f
        } else {
            -90f
        }
        graphicsLayer.transformOrigin = TransformOrigin(0.5f, 0.5f)
    }

}
