package density

/** Compose's screen density, read from LocalDensity to turn pixels into dp. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
