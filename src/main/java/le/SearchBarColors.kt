package le

/** The search bar's icon type (a vector image) under its shrunk name. */
typealias SearchBarColors = androidx.compose.ui.graphics.vector.ImageVector
