package ui.font

import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight

/** The shrunk name of [androidx.compose.ui.text.font.Font] (a resource font). */
typealias h0_2 = Font

/**
 * The shrunk resource-font constructor in compiled form: the font resource, its weight, the style
 * and loading strategy as their ints (0 = normal / blocking) and the variation settings.
 */
@OptIn(ExperimentalTextApi::class)
fun h0_2(
    resId: Int,
    weight: FontWeight,
    style: Int,
    variationSettings: FontVariation.Settings,
    loadingStrategy: Int,
): Font = Font(
    resId = resId,
    weight = weight,
    style = FontStyle(style),
    loadingStrategy = when (loadingStrategy) {
        1 -> FontLoadingStrategy.OptionalLocal
        2 -> FontLoadingStrategy.Async
        else -> FontLoadingStrategy.Blocking
    },
    variationSettings = variationSettings,
)
