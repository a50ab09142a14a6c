package app.flow

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * viewbinding's view lookup under the name the hand-bound screens use: the id first, then the
 * root; null when the root holds no such view.
 */
object ViewBindingUtils {
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)
}
