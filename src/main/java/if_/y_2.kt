package if_

import androidx.compose.ui.text.font.FontVariation

/** The shrunk constructor of an empty [FontVariation.Settings]: a font with no variation axes set. */
fun y_2(): FontVariation.Settings = FontVariation.Settings()
