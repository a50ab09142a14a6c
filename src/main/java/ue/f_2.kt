package ue

import androidx.compose.ui.layout.ContentScale

/** androidx.compose.ui.layout.ContentScale under its shrunk name, with its companion's presets. */
object f_2 {
    /** ContentScale.Companion: [a] = Crop, the first preset it declares. */
    object a_2 {
        @JvmField
        val a: ContentScale = ContentScale.Crop
    }
}
