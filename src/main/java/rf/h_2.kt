package rf

import androidx.compose.ui.unit.DpSize

/** The shrunk host of [DpSize]'s statics: [d] is its companion. */
object h_2 {
    @JvmField
    val d: DpSize.Companion = DpSize.Companion
}
