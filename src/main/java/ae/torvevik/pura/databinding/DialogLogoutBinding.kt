/*
 * Binds the logout layout's four views: inflate inflates without attaching, adds the root to the
 * parent only when asked, then calls bind, which looks up each required child by id and either
 * builds the binding or throws.
 */
package ae.torvevik.pura.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R

/**
 * View binding of dialog_logout.xml, the confirmation dialog of showConfirmDialog, written by
 * hand as the generated one would be.
 */
class DialogLogoutBinding(
    private val rootView: LinearLayout,
    @JvmField val ivClose: AppCompatImageView,
    @JvmField val tvContent: AppCompatTextView,
    @JvmField val btnYes: AppCompatButton,
    @JvmField val btnNo: AppCompatButton,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogLogoutBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogLogoutBinding {
            // Inflating with attachToParent false and adding the view afterwards makes inflate
            // return the layout's own root, which bind casts to LinearLayout; passing true would
            // return the parent instead.
            val root = inflater.inflate(R.layout.dialog_logout, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): DialogLogoutBinding {
            // id is reassigned before each lookup, so when a lookup returns null it still holds
            // the id that failed, and the exception names that view.
            var id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
            if (ivClose != null) {
                id = R.id.tv_content
                val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (tvContent != null) {
                    id = R.id.btn_yes
                    val btnYes = ViewBindings.findChildViewById<AppCompatButton>(rootView, id)
                    if (btnYes != null) {
                        id = R.id.btn_no
                        val btnNo = ViewBindings.findChildViewById<AppCompatButton>(rootView, id)
                        if (btnNo != null) {
                            return DialogLogoutBinding(rootView as LinearLayout, ivClose, tvContent, btnYes, btnNo)
                        }
                    }
                }
            }
            // Reached only when one of the four lookups found no view; getResourceName turns the
            // failing id into its resource name for the message.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
