/*
 * Routes a LiveData value to one of several handlers chosen by kind, so one observer class can
 * serve unrelated screens. Each branch casts both target and the emitted value to the types its
 * handler expects. A wrong pairing throws ClassCastException when the first value arrives. Every
 * kind below 0 or above 4 reaches the final branch.
 */
package app.visithistory

import androidx.lifecycle.Observer
import app.ui.common.showToast
import com.calmerex.phframework.ui.history.HistoryAppointmentActivity
import com.belrozo.videobox.confapp.meeting.immersive.annotation.ZmImmersiveAnotaionComponent
import com.belrozo.videobox.fragment.IntergreatedPhoneFragment
import us.zoom.proguard.dr0
import us.zoom.proguard.ua1
import us.zoom.proguard.za3

// Observer shared by several screens; kind selects the handler applied to target.
class ActionObserver(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> {
                val fragment = target as VisitHistoryFragment
                val result = value as CheckFormResult?
                if (result == null) return
                // A null result returns before this point, so loading is only turned off once a
                // real result arrives; the host activity must be HistoryAppointmentActivity or
                // this cast throws.
                val activity = fragment.activity as HistoryAppointmentActivity
                activity.showLoading(false)
                // Error and success are checked separately, so a result carrying both shows the
                // toast and still stores the form.
                if (result.error != null) {
                    fragment.requireContext().showToast(result.error, false)
                }
                if(result.success != null) {
                    println(result.success.checkForm.documents_share)
                    fragment.callRecord = result.success.checkForm
                }
            }
            1 -> {
                ZmImmersiveAnotaionComponent.a(target as ZmImmersiveAnotaionComponent, value)
            }
            2 -> {
                IntergreatedPhoneFragment.c(target as IntergreatedPhoneFragment, value as List<*>?)
            }
            3 -> {
                dr0.f(target as dr0, value as List<*>?)
            }
            4 -> {
                ua1.e(target as ua1, value as Long?)
            }
            else -> {
                za3.d0(target as za3, value as List<*>?)
            }
        }
    }
}
