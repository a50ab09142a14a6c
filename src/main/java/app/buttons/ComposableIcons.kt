/*
 * Holds two icon composables stored as lambdas, so callers can pass them wherever a composable
 * slot is expected; each draws a theme-tinted icon.
 */
package app.buttons

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import id.d

object NavigationIcons {
    val iconContent: @Composable () -> Unit = {
        Icon(kd.d_2.a(), contentDescription = null, tint = MaterialTheme.colors.d())
    }

    /**
     * A null content description marks the arrow as decorative for accessibility services.
     */
    val arrowIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colors.d())
    }
}
