package ue

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier

/** The readable alias of [r_2]: hands out the modifier materializer of an inlined layout node. */
object LayoutMaterializers {
    @JvmStatic
    fun materializerOf(modifier: Modifier): (SkippableUpdater<Any>, Composer, Int) -> Unit =
        r_2.c(modifier)
}
