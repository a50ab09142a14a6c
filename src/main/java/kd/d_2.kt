package kd

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/** A material icon getter under a shrunk name: the navigation icons' back arrow. */
object d_2 {
    @Suppress("DEPRECATION")
    fun a(): ImageVector = Icons.Filled.ArrowBack
}
