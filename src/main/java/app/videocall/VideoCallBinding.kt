/*
 * Holds typed references to the call screen's doctor-name and call-duration text views. inflate
 * builds the layout and passes its root to bind, which looks up both views by id and throws with
 * the missing id's resource name if either is absent.
 */
package app.videocall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * View binding of fragment_video_call.xml (doctor's name and call duration), written by hand as
 * the generated one would be.
 */
class VideoCallBinding(
    private val rootView: ConstraintLayout,
    @JvmField val tvCallDuration: AppCompatTextView,
    @JvmField val tvDoctorName: AppCompatTextView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): VideoCallBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VideoCallBinding {
            // Inflating with attachToParent false makes inflate return the layout's own root
            // rather than the parent, so bind receives the ConstraintLayout; attaching is done by
            // hand on the next line.
            val root = inflater.inflate(R.layout.fragment_video_call, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): VideoCallBinding {
            // id always holds the last id tried, so the exception below names the view not found,
            // e.g. tv_doctor_name when only the duration view exists.
            var id = R.id.tv_call_duration
            val tvCallDuration = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
            if (tvCallDuration != null) {
                id = R.id.tv_doctor_name
                val tvDoctorName = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id)
                if (tvDoctorName != null) {
                    return VideoCallBinding(rootView as ConstraintLayout, tvCallDuration, tvDoctorName)
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
