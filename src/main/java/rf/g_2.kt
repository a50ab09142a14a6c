package rf

import androidx.compose.ui.unit.DpOffset

/** The shrunk host of [DpOffset]'s statics: [c] is its companion. */
object g_2 {
    @JvmField
    val c: DpOffset.Companion = DpOffset.Companion
}
