/*
 * Gives typed access to the four text views of a chat history row: doctor name, date-time, sender
 * and message. inflate builds row_chat_history and passes its root to bind, which finds each view
 * by id and throws naming the first one missing.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import android.widget.LinearLayout
import android.widget.TextView

/**
 * View binding of row_chat_history.xml (one past chat message), written by hand as the generated
 * one would be.
 */
class RowChatHistoryBinding(
    private val rootView: LinearLayout,
    @JvmField val doctorName: TextView,
    @JvmField val tvDateTime: TextView,
    @JvmField val tvFromName: TextView,
    @JvmField val tvMessage: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): RowChatHistoryBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RowChatHistoryBinding {
            // Inflating with attachToParent false keeps the return value as the row's root. When
            // attachToParent is true the row is added to parent afterwards, and with a null parent
            // it stays unattached.
            val root = inflater.inflate(R.layout.row_chat_history, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): RowChatHistoryBinding {
            // Lookups run in the order doctor_name, tv_date_time, tv_from_name, tv_message; id is
            // updated before each one, so the error reports the one that failed.
            var id = R.id.doctor_name
            val doctorName = ViewBindings.findChildViewById<TextView>(rootView, id)
            if (doctorName != null) {
                id = R.id.tv_date_time
                val tvDateTime = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (tvDateTime != null) {
                    id = R.id.tv_from_name
                    val tvFromName = ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (tvFromName != null) {
                        id = R.id.tv_message
                        val tvMessage = ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (tvMessage != null) {
                            // Throws ClassCastException if the row's root is not a LinearLayout.
                            return RowChatHistoryBinding(rootView as LinearLayout, doctorName, tvDateTime, tvFromName, tvMessage)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
