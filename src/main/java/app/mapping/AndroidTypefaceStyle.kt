@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The [android.graphics.Typeface] style constant (NORMAL, BOLD, ITALIC, BOLD_ITALIC) for a Compose
 * weight and style, as ui-text computes it; ui-text keeps its own function internal.
 */
fun getAndroidTypefaceStyle(fontWeight: FontWeight, fontStyle: FontStyle): Int =
    androidx.compose.ui.text.font.getAndroidTypefaceStyle(fontWeight, fontStyle)
