@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The shrunk name of the box scope instance the inlined Box hands its content. */
object c_2 {
    @JvmField
    val a: Scope = Scope()

    /** [BoxScope] with `align` under its shrunk name `d`. */
    class Scope : BoxScope by BoxScopeInstance {
        fun d(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
    }
}
