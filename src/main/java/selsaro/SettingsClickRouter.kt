/*
 * Routes each click on a View to one handler, chosen by an integer code. Code 0 handles the
 * consent screen's continue button: it requires the agree box to be checked, then opens
 * WaitingRoomFragment or PaymentFragment based on the appointment's payment_status and
 * AppConfig.skipPayment. Code 1 closes a PdfViewFragment by popping the activity's back stack.
 * Codes 2 to 10, and any other value, pass the clicked view to a static method on the target's
 * class.
 */
package selsaro

import android.view.View
import app.payment.PaymentFragment
import app.ui.common.showToast
import app.visithistory.PdfViewFragment
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import com.belrozo.videobox.fragment.settings.ZmSettingFragment
import com.belrozo.videobox.fragment.tablet.settings.c_2
import com.belrozo.videobox.view.sip.r_2
import us.zoom.captions.ui.ZmHostCaptionSettingsFragment
import us.zoom.proguard.en2
import us.zoom.uicommon.widget.view.ZMProxyConnectAlertView
import us.zoom.zimmsg.reminder.MMRemindersFragment
import us.zoom.zmsg.reorder.MMCustomOrderFragment
import us.zoom.zmsg.view.mm.message.g_2
import us.zoom.zmsg.view.mm.message.r_2 as MessageR2
import config.AppConfig
import waitingroom.WaitingRoomFragment

/**
 * Shared click listener; [type] selects which handler runs for [target].
 */
class SettingsClickRouter(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val frag = target as SelsaRoFragment
                // Returning here leaves the screen unchanged, and the toast is the only feedback.
                if (!frag.binding.checkboxAgree.isChecked) {
                    showToast(frag.requireContext(), "Please agree the patient consent", false)
                    return
                }
                val callDetailId = frag.callDetailId
                // Without a call detail id the tap is ignored even after consent is given.
                if (callDetailId != null) {
                    val consult = frag.appointment
                    // A null appointment or consultData gives a null status, which matches no
                    // branch. For example: status 1 opens the waiting room, status 0 with
                    // skipPayment on also opens it, and status 0 with skipPayment off opens
                    // payment.
                    val paymentStatus = consult?.consultData?.payment_status
                    // Unpaid consults go to payment unless payment is skipped; other statuses do nothing
                    when {
                        paymentStatus == 1 -> {
                            val activity = frag.requireActivity() as JoinCallActivity
                            val fragment = WaitingRoomFragment().apply {
                                consultation = consult
                                meetingId = callDetailId
                            }
                            JoinCallActivity.loadFragment(activity, fragment)
                        }
                        // This branch must stay before the plain status-0 branch, or unpaid
                        // consults would always go to payment.
                        paymentStatus == 0 && AppConfig.skipPayment -> {
                            val activity = frag.requireActivity() as JoinCallActivity
                            val fragment = WaitingRoomFragment().apply {
                                consultation = consult
                                meetingId = callDetailId
                            }
                            JoinCallActivity.loadFragment(activity, fragment)
                        }
                        paymentStatus == 0 -> {
                            val activity = frag.requireActivity() as JoinCallActivity
                            // PaymentFragment receives the same two values under its own field
                            // names, consultInfo and consultId.
                            val fragment = PaymentFragment().apply {
                                consultInfo = consult
                                consultId = callDetailId
                            }
                            JoinCallActivity.loadFragment(activity, fragment)
                        }
                    }
                }
            }
            1 -> {
                val frag = target as PdfViewFragment
                val fm = frag.requireActivity().supportFragmentManager
                // popBackStack is asynchronous and removes the top back-stack entry. It closes the
                // PDF view only if that view is the top entry.
                fm.popBackStack()
            }
            // Each cast assumes target matches the code, and a mismatch throws ClassCastException
            // on click. Codes above 10 or below 0 all reach the final branch.
            2 -> ZmSettingFragment.e(target as ZmSettingFragment, view)
            3 -> c_2.e(target as c_2, view)
            4 -> r_2.d(target as r_2, view)
            5 -> ZmHostCaptionSettingsFragment.e(target as ZmHostCaptionSettingsFragment, view)
            6 -> en2.d(target as en2, view)
            7 -> ZMProxyConnectAlertView.c(target as ZMProxyConnectAlertView, view)
            8 -> MMRemindersFragment.d(target as MMRemindersFragment, view)
            9 -> MMCustomOrderFragment.c(target as MMCustomOrderFragment, view)
            10 -> g_2.n(target as g_2, view)
            else -> MessageR2.n(target as MessageR2, view)
        }
    }
}
