package id

/** The shrunk name of [androidx.compose.material.TextFieldColors]. */
typealias i8_2 = androidx.compose.material.TextFieldColors
