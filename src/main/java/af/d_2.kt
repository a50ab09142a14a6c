/*
 * Offers painterResource both as a composable call and as a plain call that runs on a given
 * composer.
 */
package af

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** The shrunk host of `PainterResources_androidKt`: `a` = [painterResource]. */
object d_2 {
    @Composable
    @JvmStatic
    fun a(id: Int): Painter = painterResource(id)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(id: Int, composer: Composer): Painter {
        val call: @Composable () -> Painter = { painterResource(id) }
        // Casts the lambda to its compiled (Composer, Int) form and runs it with changed flags 0.
        return (call as (Composer, Int) -> Painter).invoke(composer, 0)
    }
}
