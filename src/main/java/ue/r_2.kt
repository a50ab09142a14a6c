@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ue

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

/**
 * The shrunk host of `modifierMaterializerOf`: the inlined Box/Column/Row code asks it for the
 * block that applies a layout node's modifier, then invokes that block with its composer.
 */
object r_2 {
    @JvmStatic
    fun c(modifier: Modifier): (SkippableUpdater<Any>, Composer, Int) -> Unit =
        materializerOf(modifier) as (SkippableUpdater<Any>, Composer, Int) -> Unit
}
