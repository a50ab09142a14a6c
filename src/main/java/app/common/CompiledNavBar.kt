package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * [NavBar] in compiled form, as screens written against the composer call it: the bar's
 * parameters, then the composer, `$changed` and `$default`; a bit set in [default] stands for that
 * parameter's default.
 */
fun NavBar(
    modifier: Modifier?,
    title: String?,
    topPadding: Float,
    bottomPadding: Float,
    showBackButton: Boolean,
    style: TextStyle?,
    onNavBackClick: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    fun isDefault(index: Int) = default and (1 shl index) != 0
    val call: @Composable () -> Unit = {
        val bar = if (isDefault(0) || modifier == null) Modifier else modifier
        val barTitle = if (isDefault(1)) null else title
        val top = if (isDefault(2)) 30f else topPadding
        val bottom = if (isDefault(3)) 20f else bottomPadding
        val back = if (isDefault(4)) true else showBackButton
        if (isDefault(5) || style == null) {
            NavBar(bar, barTitle, top, bottom, back, onNavBackClick = onNavBackClick)
        } else {
            NavBar(bar, barTitle, top, bottom, back, style, onNavBackClick)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
