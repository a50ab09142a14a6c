package xc

import androidx.compose.foundation.layout.Arrangement

/** The readable alias of [Arrangement] used by the inlined progress column. */
object Arrangements {
    val top: Arrangement.Vertical get() = Arrangement.Top
}
