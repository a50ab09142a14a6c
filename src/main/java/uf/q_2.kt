package uf

/** The shrunk name of [androidx.compose.ui.window.DialogProperties]. */
typealias q_2 = androidx.compose.ui.window.DialogProperties
