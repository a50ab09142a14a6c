package app.health

import androidx.compose.ui.graphics.Color

/** Compose's Color.copy(alpha) on a colour in its packed (Long) form. */
object Medication2 {
    @JvmStatic
    fun applyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
