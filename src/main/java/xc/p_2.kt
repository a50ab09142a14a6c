package xc

/** The shrunk name of [androidx.compose.foundation.layout.ColumnScope] (a dialog's content receiver). */
typealias p_2 = androidx.compose.foundation.layout.ColumnScope
