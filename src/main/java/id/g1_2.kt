package id

/** androidx.compose.material.Colors under its shrunk name. */
typealias g1_2 = androidx.compose.material.Colors
