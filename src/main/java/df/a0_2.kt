package df

import androidx.compose.ui.text.TextRange

/** The shrunk host of [TextRange]'s getters: [f] is its min and [e] its max. */
object a0_2 {
    @JvmStatic
    fun f(range: TextRange): Int = range.min

    @JvmStatic
    fun e(range: TextRange): Int = range.max
}
