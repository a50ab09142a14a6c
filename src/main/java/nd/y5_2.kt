package nd

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * material3's OutlinedTextFieldDefaults under its shrunk name: [c] is colors() in compiled form
 * with the text and label colours set (the date picker's typed-date field), the rest defaults.
 */
object y5_2 {
    @JvmStatic
    fun c(
        focusedTextColor: Color,
        unfocusedTextColor: Color,
        focusedLabelColor: Color,
        unfocusedLabelColor: Color,
        composer: Composer,
        changed: Int,
    ): TextFieldColors {
        val call: @Composable () -> TextFieldColors = {
            OutlinedTextFieldDefaults.colors(
                focusedTextColor = focusedTextColor,
                unfocusedTextColor = unfocusedTextColor,
                focusedLabelColor = focusedLabelColor,
                unfocusedLabelColor = unfocusedLabelColor,
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> TextFieldColors).invoke(composer, 0)
    }
}
