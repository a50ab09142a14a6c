package xc

/** The shrunk name of [androidx.compose.foundation.layout.PaddingValues]. */
typealias d1_2 = androidx.compose.foundation.layout.PaddingValues
