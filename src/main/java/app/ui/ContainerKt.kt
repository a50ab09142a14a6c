/*
 * Applies g_2.q with padding to the caller's modifier, then c_2.b with the theme's
 * containerBackground and f_2.a, and passes the result to b1_2.a.
 */
package app.ui

import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalExtendedColors
import ed.f_2
import xc.b1_2

@Composable
fun Container(modifier: Modifier = Modifier, padding: Float = 12f) {
    val mod = c_2.b(
        g_2.q(modifier, padding),
        LocalExtendedColors.current.containerBackground,
        f_2.a
    )
    b1_2.a(mod)
}
