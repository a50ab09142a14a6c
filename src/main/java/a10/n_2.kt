package a10

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Shrunk host (a10.n_2) of viewbinding's view lookup as the hand-written bindings call it: the
 * id first, then the root.
 */
object n_2 {
    @JvmStatic
    fun n(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
