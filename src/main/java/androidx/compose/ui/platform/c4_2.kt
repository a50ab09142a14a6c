package androidx.compose.ui.platform

/** The shrunk name of [androidx.compose.ui.platform.ViewCompositionStrategy]. */
typealias c4_2 = androidx.compose.ui.platform.ViewCompositionStrategy
