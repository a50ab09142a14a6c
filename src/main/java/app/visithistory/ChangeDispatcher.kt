/*
 * Routes a LiveData value to one of several handlers chosen by kind, so one observer class is
 * shared across screens. Kind 0 completes the PDF flow of PdfViewFragment. The fragment observes
 * its view model's downloadResults with this class and kind 0, and each result sets the status and
 * feeds the stream to the PDF viewer. Other kinds cast target and value to fixed types, so a wrong
 * pairing throws ClassCastException on delivery, and values above 6 reach the last branch.
 */
package app.visithistory

import androidx.lifecycle.Observer
import app.symemex.DownloadPdfResult
import app.ui.common.CallStatus
import com.belrozo.videobox.IMActivity
import com.belrozo.videobox.confapp.meeting.immersive.annotation.ZmImmersiveAnotaionComponent
import com.github.barteksc.pdfviewer.source.InputStreamSource
import us.zoom.proguard.in2
import us.zoom.proguard.wl0
import us.zoom.zimmsg.chatlist.MMChatsListFragment
import us.zoom.zimmsg.view.mm.AdvancedPermissionsForCreateGroupFragment
import us.zoom.zmsg.fragment.MMChatInputFragment
import wz.v_2

// Observer shared by several screens; kind selects the handler applied to target.
class ChangeDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(arg: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as PdfViewFragment
                val result = arg as DownloadPdfResult?
                if (result == null) return
                if (result.error != null) {
                    fragment.showStatus(CallStatus.NO_RESULT)
                }
                // Both fields are checked independently: a result holding an error and a stream
                // first shows NO_RESULT and then switches to DATA and loads the stream.
                val stream = result.success
                if (stream != null) {
                    fragment.showStatus(CallStatus.DATA)
                    fragment.binding.pdfView.fromSource(InputStreamSource(stream)).load()
                }
            }
            1 -> {
                IMActivity.s(target as IMActivity, arg as Boolean?)
            }
            2 -> {
                ZmImmersiveAnotaionComponent.e(target as ZmImmersiveAnotaionComponent, arg)
            }
            3 -> {
                in2.k(target as in2, arg)
            }
            4 -> {
                wl0.c(target as wl0, arg as String?)
            }
            5 -> {
                MMChatsListFragment.k(target as MMChatsListFragment, arg as us.zoom.zmsg.dataflow.b_2.d_2?)
            }
            6 -> {
                AdvancedPermissionsForCreateGroupFragment.c(target as AdvancedPermissionsForCreateGroupFragment, arg as Boolean?)
            }
            else -> {
                MMChatInputFragment.a0(target as MMChatInputFragment, arg as v_2?)
            }
        }
    }
}
