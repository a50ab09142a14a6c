@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package xc

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The shrunk name of the column scope instance the inlined Column hands its content. */
object q_2 {
    @JvmField
    val a: Scope = Scope()

    /** [ColumnScope] with `weight` (`a`) and `align` (`b`) under their shrunk names. */
    class Scope : ColumnScope by ColumnScopeInstance {
        fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = modifier.weight(weight, fill)

        fun b(modifier: Modifier, alignment: Alignment.Horizontal): Modifier = modifier.align(alignment)
    }
}
