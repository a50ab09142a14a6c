package df

/** [androidx.compose.ui.text.TextStyle] under the package the billing theme imports it from. */
typealias TextStyle = androidx.compose.ui.text.TextStyle
