/*
 * Lets one Observer class serve several screens: the kind fixed at construction decides which type
 * the target and value are cast to and which handler gets them. Kind 0 handles PaymentResult for
 * PaymentFragment. It shows an error as a toast, and on success opens the waiting room with the
 * fragment's consult data. If the target does not match its kind, a ClassCastException is thrown
 * on the first change.
 */
package app.payment

import androidx.lifecycle.Observer

import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import com.belrozo.videobox.IMActivity
import com.belrozo.videobox.confapp.meeting.immersive.annotation.ZmImmersiveAnotaionComponent

import app.ui.common.showToast
import waitingroom.WaitingRoomFragment

import us.zoom.proguard.ak0
import us.zoom.proguard.dr0
import us.zoom.proguard.in2
import us.zoom.proguard.pp_2
import us.zoom.zimmsg.chatlist.MMChatsListFragment

// Dispatches an observed value to the handler selected by [kind].
class ObserverRouter(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as PaymentFragment).run {
                // A null value is ignored.
                value?.let { paymentResult ->
                    val result = paymentResult as PaymentResult


                    // Error and success are checked separately, so a result carrying both would
                    // show the toast and also navigate.
                    result.error?.let {
                        requireContext().showToast(it, false)
                    }

                    result.success?.let {
                        if (it) {
                            // Navigation happens only when success is true and consultId is set,
                            // and it needs the hosting activity to be a JoinCallActivity.
                            consultId?.let { id ->
                                (requireActivity() as JoinCallActivity).openFragment(
                                    fragment = WaitingRoomFragment().apply {
                                        consultation =consultInfo
                                        meetingId = id
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // Kinds 1 to 5, and every other value, pass the target itself and the cast value to a
            // method on the target's class.
            1 -> IMActivity.r(target as IMActivity, value as pp_2)
            2 -> ZmImmersiveAnotaionComponent.d(target as ZmImmersiveAnotaionComponent, value)
            3 -> dr0.e(target as dr0, value as ak0)
            4 -> in2.e(target as in2, value)
            5 -> MMChatsListFragment.g(target as MMChatsListFragment, value as Boolean?)
            else -> us.zoom.zmsg.view.mm.f_2.K(target as us.zoom.zmsg.view.mm.f_2, value as Pair<*, *>?)
        }
    }
}
