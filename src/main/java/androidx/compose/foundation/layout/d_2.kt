package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** The shrunk host of `IntrinsicKt`: `a` sizes the height to the content's minimum intrinsic height. */
object d_2 {
    @JvmStatic
    fun a(modifier: Modifier): Modifier = modifier.height(IntrinsicSize.Min)
}
