package ue

import androidx.compose.ui.layout.ScaleFactor

/**
 * The shrunk host of [ScaleFactor]'s statics: [a] is ScaleFactor.Unspecified in its packed form
 * (NaN in both halves) and [b] the companion.
 */
object y0_2 {
    @JvmField
    val a: Long = (Float.NaN.toRawBits().toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmField
    val b: ScaleFactor.Companion = ScaleFactor.Companion
}
