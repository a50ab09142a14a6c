/*
 * Routes each LiveData update to one handler, chosen by an integer code. Code 0 turns the
 * terms-and-conditions result for SelsaRoFragment into a styled page in its WebView. Code 1 opens
 * the video call when the waiting room reports a busy status. Codes 2 to 5, and any other value,
 * cast the value to the type each handler takes and pass it to a static method on the target's
 * class. Only codes 0 and 1 check for a null value.
 */
package selsaro

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.appointment3.toJsonString
import app.ui.common.showToast
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveFragmentImplNew
import com.belrozo.videobox.ptapp.IMProtos
import us.zoom.proguard.dr0
import us.zoom.proguard.mm0
import us.zoom.proguard.pp_2
import us.zoom.proguard.uk1
import us.zoom.zmsg.fragment.MMChatInputFragment
import viewmodel.VideoCallFragment
import waitingroom.WaitingResult
import waitingroom.WaitingRoomFragment

/**
 * Shared LiveData observer; [type] selects which handler runs for [target].
 */
class ObserverRouter(
    private val type: Int,
    private val target: Fragment,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val frag = target as SelsaRoFragment
                // A null result is skipped entirely, so the loading indicator turned on by
                // SelsaRoFragment stays visible until a non-null result arrives.
                val result = value as TermsConditionResult?
                if (result != null) {
                    (frag.requireActivity() as JoinCallActivity).showLoading(false)
                    // Loading is turned off before either field is read, so it ends for an error,
                    // for HTML, or for both. Each non-null field is handled on its own.
                    result.error?.let {
                        showToast(frag.requireContext(), it, false)
                    }
                    result.success?.let { html ->
                        val finalHtml = "<html><head>" +
                            "<style type=\"text/css\">" +
                            "@font-face {" +
                            "font-family: \"MyFont\";" +
                            "src: url(\"file:///android_res/font/font_light.ttf\")" +
                            "}" +
                            "body {" +
                            "font-family: \"MyFont\";" +
                            "font-size: medium;" +
                            "text-align: justify; " +
                            "color: #343434;" +
                            "}" +
                            "</style>" +
                            "</head>" +
                            "<body>" +
                            html +
                            "</body>" +
                            "</html>"
                        // binding is lateinit, but this observer is registered in onViewCreated
                        // after inflation, so binding is set by the time the update arrives.
                        frag.binding.webViewTerms.loadDataWithBaseURL("", finalHtml, "text/html", "utf-8", null)
                    }
                }
            }
            1 -> {
                val frag = target as WaitingRoomFragment
                val result = value as WaitingResult?
                if (result != null) {
                    // An error and a success in the same result would both act: first the toast,
                    // then the navigation.
                    result.error?.let {
                        showToast(frag.requireContext(), it, false)
                    }
                    // Only a status of exactly "busy" leads anywhere. Any other status, or a null
                    // waitingStatus, leaves the waiting room on screen.
                    result.success?.let { response ->
                        if (response.waitingStatus?.status == "busy") {
                            val activity = frag.requireActivity() as JoinCallActivity
                            val info = frag.consultation
                            val callDetailId = frag.meetingId
                            // The consultation goes in as JSON under "Appointment" and the meeting
                            // id under "CallDetailId". A null consultation stores a null string.
                            val consultFragment = VideoCallFragment().apply {
                                arguments = Bundle().apply {
                                    putString("Appointment", info?.toJsonString())
                                    putString("CallDetailId", callDetailId)
                                }
                            }
                            JoinCallActivity.loadFragment(activity, consultFragment)
                        }
                    }
                }
            }
            // Codes 3 and 5 use non-null casts, so a null value throws there. Codes 2 and 4 pass
            // null through.
            2 -> ZmImmersiveFragmentImplNew.c(target as ZmImmersiveFragmentImplNew, value)
            3 -> dr0.n(target as dr0, value as kotlin.Pair<*, *>)
            4 -> mm0.o(target as mm0, value as Int?)
            5 -> uk1.c(target as uk1, value as IMProtos.ContactInfoResult)
            else -> MMChatInputFragment.n(target as MMChatInputFragment, value as pp_2)
        }
    }
}
