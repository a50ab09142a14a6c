package app.flow

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Shrunk host (app.flow.n_2) of viewbinding's view lookup, typed by the caller: the id first,
 * then the root.
 */
object n_2 {
    @JvmStatic
    fun <T : View> n(id: Int, root: View): T? = ViewBindings.findChildViewById(root, id)
}
