package be

import androidx.compose.ui.Alignment

/** The readable alias of [Alignment]'s presets used by the inlined card columns. */
object Alignments {
    /** The presets a Column takes when none is given. */
    object Defaults {
        val start: Alignment.Horizontal get() = Alignment.Start
    }

    object Companion {
        val defaultHorizontal: Alignment.Horizontal get() = Alignment.Start
    }
}
