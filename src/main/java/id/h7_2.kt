package id

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * androidx.compose.material.SurfaceKt under its shrunk name: a = Surface with its defaults, which
 * paints the theme's surface colour and sets the content colour readable on it.
 */
object h7_2 {
    @Composable
    fun a(content: @Composable () -> Unit) {
        Surface(content = content)
    }
}
