package app.graphics

/** Compose's graphics-layer scope under the name the home grid's layer blocks import. */
typealias LayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
