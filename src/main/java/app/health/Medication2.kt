package app.health

import androidx.compose.ui.graphics.Color

/** Compose's Color.copy(alpha) on a colour in its packed (Long) form, and the see-through default of the leaderboard rows. */
object Medication2 {
    val defaultColor: Color = Color.Transparent

    @JvmStatic
    fun applyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
