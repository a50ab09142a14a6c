package xc

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The shrunk host of `SpacerKt.Spacer`, called both in source form and in compiled form. */
object b1_2 {
    @Composable
    @JvmStatic
    fun a(modifier: Modifier) {
        Spacer(modifier)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, composer: Composer) {
        val call: @Composable () -> Unit = { Spacer(modifier) }
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
