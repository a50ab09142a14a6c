package app.flow

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBindings

/**
 * Shrunk host (app.flow.n_2) of viewbinding's view lookup, typed by the caller: the id first,
 * then the root; and foundation's vertical scrolling: [t] is rememberScrollState, [C] is
 * Modifier.verticalScroll.
 */
object n_2 {
    @JvmStatic
    fun <T : View> n(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun C(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @Composable
    fun t(): ScrollState = rememberScrollState()
}
