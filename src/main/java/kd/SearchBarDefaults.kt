package kd

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** kd is the material icons under a shrunk name; the search bar's leading icon comes from here. */
object SearchBarDefaults {
    fun colors(): ImageVector = Icons.Filled.Search
}
