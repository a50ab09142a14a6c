package xc

/** The shrunk name of [androidx.compose.foundation.layout.Arrangement]. */
typealias d_2 = androidx.compose.foundation.layout.Arrangement
