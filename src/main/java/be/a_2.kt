package be

/** The shrunk name of Compose's [androidx.compose.ui.Alignment]; its companion holds the presets. */
typealias a_2 = androidx.compose.ui.Alignment
