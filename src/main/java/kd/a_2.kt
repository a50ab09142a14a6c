package kd

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

/** A material icon getter under a shrunk name: the country picker's drop-down arrow. */
object a_2 {
    fun a(): ImageVector = Icons.Filled.ArrowDropDown
}
