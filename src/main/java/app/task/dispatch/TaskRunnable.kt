/*
 * Runs one deferred action, chosen by caseIndex, on a target and an argument that are cast to the
 * types that case needs. Case 0 runs a wrapped Runnable and hands its exceptions to an error
 * callback. Case 1 shows progress and starts uploading one file entry, keeping the job on the
 * fragment's view model. The other indexes pass the pair to static handlers. A caseIndex that does
 * not match the types given makes the casts throw ClassCastException when run.
 */
package app.task.dispatch

import app.result.SpecialityQuestionsFragment
import app.result.UploadDocumentCoroutine
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import java.io.File
import us.zoom.proguard.zg0
import us.zoom.sdk.InMeetingChatMessage
import us.zoom.zimmsg.chats.IMThreadsFragment
import us.zoom.zmsg.fragment.MMChatInputFragment
import us.zoom.zmsg.view.mm.f_2
import x00.g_2
import x00.h0_2
import x00.w0

class TaskRunnable(val caseIndex: Int, val target: Any, val argument: Any) : Runnable {
    override fun run() {
        // Indexes 0 to 4 have their own branches, and every other value, negative ones included,
        // takes the else branch.
        when (caseIndex) {
            0 -> {
                val runnable = target as java.lang.Runnable
                val callback = argument as TaskDispatcher.ErrorCallback
                // failures of the task go to the error callback
                try {
                    // Only Exception is caught, so an Error thrown by the task still leaves run.
                    runnable.run()
                } catch (exp: Exception) {
                    (callback as TaskDispatcher.DefaultErrorCallback).onError(exp)
                }
            }
            1 -> {
                val fragment = target as SpecialityQuestionsFragment
                val entry = argument as Map.Entry<*, *>
                // requireActivity throws if the fragment is detached, and the cast needs a
                // JoinCallActivity host.
                val activity = fragment.requireActivity() as JoinCallActivity
                activity.showProgress(true)
                val viewModel = fragment.viewModel
                val file = File((entry.value as File).path)
                val key = entry.key as String
                // start the upload in a new scope that uses the view model's error handler
                viewModel.job = g_2.b(
                    h0_2.a(w0.b.plus(viewModel.uploadErrorHandler)),
                    null,
                    0,
                    UploadDocumentCoroutine(file, key, viewModel, null),
                    3
                )
            }
            2 -> zg0.b(target as zg0, argument as InMeetingChatMessage)
            3 -> IMThreadsFragment.p(target as IMThreadsFragment, argument as List<*>)
            4 -> MMChatInputFragment.F(target as MMChatInputFragment, argument as CharSequence)
            else -> f_2.l(target as f_2, argument as String)
        }
    }
}
