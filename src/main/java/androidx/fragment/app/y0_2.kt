package androidx.fragment.app

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import id.ComposeValues

/**
 * The shrunk host of the compact hash table's key hashing (Guava's `Hashing.smearedHash`,
 * package-private there): [k] spreads a key's hash code so that the low bits used as the bucket
 * index depend on all of its bits.
 */
object y0_2 {
    @JvmStatic
    fun k(key: Any?): Int = 0x1b873593 * Integer.rotateLeft((key?.hashCode() ?: 0) * -0x3361d2af, 15)

    /** An R8 outline of BorderKt's `border`: a [width] dp line of [color] around [shape]. */
    @JvmStatic
    fun b(modifier: Modifier, width: Number, color: Any?, shape: Shape): Modifier =
        modifier.border(width.toFloat().dp, ComposeValues.color(color), shape)
}
