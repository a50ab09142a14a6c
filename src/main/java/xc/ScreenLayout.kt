package xc

/** androidx.compose.foundation.layout.ColumnScope under the name the wallet's content takes it by. */
typealias ScreenLayout = androidx.compose.foundation.layout.ColumnScope
