package id

/** androidx.compose.material.Shapes under its shrunk name. */
typealias k6_2 = androidx.compose.material.Shapes
