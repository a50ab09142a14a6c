@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package ue

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf

/**
 * The shrunk host of `modifierMaterializerOf`: the inlined Box/Column/Row code asks it for the
 * block that applies a layout node's modifier, then invokes that block with its composer. The
 * block is a composable lambda of every arity at once, so it is called through ComposableLambda
 * (a cast to a three-argument function type fails: Kotlin's arity check sees its Function2 first).
 */
object r_2 {
    @JvmStatic
    fun c(modifier: Modifier?): (SkippableUpdater<Any>, Composer, Int) -> Unit {
        val materializer = materializerOf(modifier ?: Modifier) as ComposableLambda
        return { updater, composer, changed -> materializer.invoke(updater, composer, changed) }
    }
}
