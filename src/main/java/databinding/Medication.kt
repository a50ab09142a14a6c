/*
 * Binds the waiting room layout: the included top bar, the doctor's picture, the waiting animation
 * and the Exit button are looked up by ID in that order. The top bar's root is bound through
 * WaitingAppBarBinding, so its back button and title must be present too.
 */
package databinding

import ae.torvevik.pura.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * View binding of fragment_waiting_room.xml (the waiting room: top bar, the doctor's picture, the waiting animation and Exit), under the name WaitingRoomFragment gives it, written by hand as the generated one would be.
 */
class Medication(
    private val rootView: ConstraintLayout,
    @JvmField val appBar: WaitingAppBarBinding,
    @JvmField val ivProfile: AppCompatImageView,
    @JvmField val waitingRoomAnim: AppCompatImageView,
    @JvmField val btnExitRoom: AppCompatButton,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): Medication = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): Medication {
            // Inflated without attaching, so bind gets the layout's own root rather than the
            // parent. Attaching is done afterwards and skipped when the parent is null.
            val root = inflater.inflate(R.layout.fragment_waiting_room, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): Medication {
            // Each lookup sets id first and returns through missing on null, so the message names
            // the first view not found: for example waiting_room_anim when only the app bar and
            // picture exist.
            var id = 0
            id = R.id.app_bar
            val appBarView = ViewBindings.findChildViewById<View>(rootView, id) ?: return missing(rootView, id)
            id = R.id.iv_profile
            val ivProfile = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return missing(rootView, id)
            id = R.id.waiting_room_anim
            val waitingRoomAnim = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: return missing(rootView, id)
            id = R.id.btn_exit_room
            val btnExitRoom = ViewBindings.findChildViewById<AppCompatButton>(rootView, id) ?: return missing(rootView, id)
            return Medication(rootView as ConstraintLayout, WaitingAppBarBinding.bind(appBarView), ivProfile, waitingRoomAnim, btnExitRoom)
        }

        /**
         * Returns Nothing, so return missing(...) fits any return type, and the ID's resource name
         * goes into the message.
         */
        private fun missing(rootView: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
