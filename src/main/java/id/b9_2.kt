package id

/** androidx.compose.material.Typography under its shrunk name. */
typealias b9_2 = androidx.compose.material.Typography
