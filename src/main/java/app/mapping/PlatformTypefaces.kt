package app.mapping

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/**
 * Turns a generic font family, weight and style into a platform [Typeface]; [AppMappers] is the
 * one that does so. Compose keeps its own interface of this name internal to ui-text, so the two
 * members the mappers implement stand here.
 */
interface PlatformTypefaces {

    fun createNamed(name: GenericFontFamily, fontWeight: FontWeight, fontStyle: FontStyle): Typeface

    fun createDefault(fontWeight: FontWeight, fontStyle: FontStyle): Typeface
}
