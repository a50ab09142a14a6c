/*
 * Forwards a DatePicker call that carries a default mask to material3's DatePicker, filling in
 * each defaulted argument before the call. The title and headline bits choose one of four call
 * shapes, so a defaulted slot is left out of the call rather than passed.
 */
package nd

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * material3's DatePickerKt under its shrunk name: [b] is DatePicker in compiled form (its
 * arguments, then the composer, `$changed` and `$default`); a bit set in [default] means the
 * parameter's default.
 */
object i1_2 {
    @JvmStatic
    fun b(
        state: DatePickerState,
        modifier: Modifier?,
        dateFormatter: DatePickerFormatter?,
        title: (@Composable () -> Unit)?,
        headline: (@Composable () -> Unit)?,
        showModeToggle: Boolean,
        colors: DatePickerColors?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // An argument whose bit is clear must be non-null, because the !! calls require it. For
        // example, default 0x0A defaults the modifier and the title; 0x0A and 0x18 gives 0x08, so
        // only the headline is passed.
        val call: @Composable () -> Unit = {
            val m = if (default and 0x02 != 0) Modifier else modifier!!
            val f = if (default and 0x04 != 0) remember { DatePickerDefaults.dateFormatter() } else dateFormatter!!
            val toggle = if (default and 0x20 != 0) true else showModeToggle
            val c = if (default and 0x40 != 0) DatePickerDefaults.colors() else colors!!
            when (default and 0x18) {
                // Both title and headline are defaulted, so neither is passed and DatePicker's own
                // defaults apply.
                0x18 -> DatePicker(state, m, f, showModeToggle = toggle, colors = c)
                0x08 -> DatePicker(state, m, f, headline = headline, showModeToggle = toggle, colors = c)
                0x10 -> DatePicker(state, m, f, title = title, showModeToggle = toggle, colors = c)
                else -> DatePicker(state, m, f, title, headline, toggle, c)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (call as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
