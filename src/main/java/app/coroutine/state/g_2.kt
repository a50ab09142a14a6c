package app.coroutine.state

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Shrunk host of androidx.compose.ui.text.font.FontKt: d(resId, weight) is Font(resId, weight),
 * the weight Normal when left out.
 */
object g_2 {
    @JvmStatic
    fun d(resId: Int, weight: FontWeight = FontWeight.Normal): Font = Font(resId, weight)
}
