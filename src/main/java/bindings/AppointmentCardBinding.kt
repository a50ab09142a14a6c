/*
 * Gives typed access to the nine views of one appointment card: three buttons, the card container,
 * the doctor's avatar and four text views. inflate builds the layout and hands its root to bind,
 * which resolves every view by id in a fixed order. It returns a binding only when all nine are
 * found, and bind can also be called directly on an already inflated card view.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import ae.torvevik.pura.R
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView

/**
 * View binding of appointment_card_view.xml (one appointment: doctor, patient, time and the join,
 * cancel and next buttons), written by hand as the generated one would be.
 */
class AppointmentCardBinding(
    private val rootView: FrameLayout,
    @JvmField val btnCancel: AppCompatButton,
    @JvmField val btnJoin: AppCompatButton,
    @JvmField val btnNext: AppCompatButton,
    @JvmField val card: LinearLayout,
    @JvmField val ivDoctorAvatar: AppCompatImageView,
    @JvmField val tvAppointmentTime: TextView,
    @JvmField val tvDoctorName: TextView,
    @JvmField val tvDoctorSpeciality: TextView,
    @JvmField val tvPatientName: TextView,
) : ViewBinding {

    /**
     * Narrows ViewBinding's View return type to the FrameLayout the binding was built with.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until
         * the view is added somewhere.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AppointmentCardBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AppointmentCardBinding {
            // attachToParent is passed as false so inflate returns the card's own root rather than
            // parent. The next line attaches it when asked, and does nothing when parent is null.
            val root = inflater.inflate(R.layout.appointment_card_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): AppointmentCardBinding {
            // Each lookup searches the descendants of rootView, not rootView itself, and a miss
            // falls through to the throw below. Because id is reassigned before each lookup, the
            // exception names the first missing view in this order, e.g. btn_next when both the
            // cancel and join buttons exist.
            var id = R.id.btn_cancel
            val btnCancel = ViewBindings.findChildViewById<AppCompatButton>(rootView, id)
            if (btnCancel != null) {
                id = R.id.btn_join
                val btnJoin = ViewBindings.findChildViewById<AppCompatButton>(rootView, id)
                if (btnJoin != null) {
                    id = R.id.btn_next
                    val btnNext = ViewBindings.findChildViewById<AppCompatButton>(rootView, id)
                    if (btnNext != null) {
                        id = R.id.card
                        val card = ViewBindings.findChildViewById<LinearLayout>(rootView, id)
                        if (card != null) {
                            id = R.id.iv_doctor_avatar
                            val ivDoctorAvatar = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id)
                            if (ivDoctorAvatar != null) {
                                id = R.id.tv_appointment_time
                                val tvAppointmentTime = ViewBindings.findChildViewById<TextView>(rootView, id)
                                if (tvAppointmentTime != null) {
                                    id = R.id.tv_doctor_name
                                    val tvDoctorName = ViewBindings.findChildViewById<TextView>(rootView, id)
                                    if (tvDoctorName != null) {
                                        id = R.id.tv_doctor_speciality
                                        val tvDoctorSpeciality = ViewBindings.findChildViewById<TextView>(rootView, id)
                                        if (tvDoctorSpeciality != null) {
                                            id = R.id.tv_patient_name
                                            val tvPatientName = ViewBindings.findChildViewById<TextView>(rootView, id)
                                            if (tvPatientName != null) {
                                                // The cast assumes the layout's root is a
                                                // FrameLayout; any other root type throws
                                                // ClassCastException here, after all nine views were
                                                // found.
                                                return AppointmentCardBinding(rootView as FrameLayout, btnCancel, btnJoin, btnNext, card, ivDoctorAvatar, tvAppointmentTime, tvDoctorName, tvDoctorSpeciality, tvPatientName)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the numeric id into
            // its package:type/name form for the message.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
