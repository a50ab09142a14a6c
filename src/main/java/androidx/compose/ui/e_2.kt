package androidx.compose.ui

/** The shrunk name of [Modifier]; `Modifier` itself stands for its companion, the empty modifier. */
typealias e_2 = Modifier
