/*
 * Adapts several unrelated callback interfaces onto one object that stores a target and a kind.
 * Each override casts the target to the type that callback needs and passes the call on, mostly to
 * a static helper on that type. Only the ea0 overload of `a` reads `kind`, to choose which helper
 * gets the event. A caller must build each instance with a target that matches the interface it
 * will be invoked through, or the cast fails with a ClassCastException.
 */
package app.adapters

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.Cue
import com.belrozo.videobox.conference.ui.view.ZmBaseMeetingBottomControlLayout
import com.belrozo.videobox.fragment.ZmIntuneWebViewFragment
import com.belrozo.videobox.fragment.adapter.SigninHistoryAdapter
import app.result.SpecialityQuestionsFragment
import app.ui.listeners2.AttachmentCache
import app.ui.common.copyUriToCache
import us.zoom.proguard.dy3
import us.zoom.proguard.ea0
import us.zoom.proguard.fo2
import us.zoom.proguard.is1
import us.zoom.proguard.pj1
import us.zoom.proguard.wy_2
import us.zoom.proguard.yj_2
import us.zoom.zimmsg.chats.IMThreadsFragment
import us.zoom.zimmsg.draft.MMDraftsScheduleFragment
import us.zoom.zmsg.photopicker.PhotoPagerFragment
import us.zoom.zmsg.photopicker.PhotoPickerActivity

class ForwardingCallback(
    val target: Any?,
    val kind: Int,
) : DatabaseStore.Producer, events.ListenerEvents.Event, callbacks.CallbackRegistry.Callback,
    ActivityResultCallback<ActivityResult>, pj1.b_2, SigninHistoryAdapter.a_2, wy_2 {

    /**
     * Forwards the list unchanged; the target must be an is1.
     */
    override fun a(list: ArrayList<*>) {
        is1.G3(target as is1, list)
    }

    /**
     * Starts a transaction on the wrapped SQLiteDatabase and returns null, so the caller gets no
     * handle back and must end the transaction on the same database itself.
     */
    override fun beginDbTransaction(): Any? {
        (target as SQLiteDatabase).beginTransaction()
        return null
    }

    /**
     * Here the target is the payload, not a receiver: it is the cue list, and the listener
     * argument is the player listener that receives it. The cast is unchecked, so a list with
     * non-Cue elements only fails later, when the elements are read.
     */
    override fun invoke(listener: Any?) {
        @Suppress("UNCHECKED_CAST")
        val fwd = target as List<Cue>
        (listener as Player.Listener).onCues(fwd)
    }

    override fun onContextMenuClick(view: View?, itemIndex: Int) {
        MMDraftsScheduleFragment.m(target as MMDraftsScheduleFragment, view, itemIndex)
    }

    /**
     * Routes by kind: 4, 5, 6, 7, 8, 10 and 11 each have their own helper and target type. Every
     * other value, including 0, 9 or a negative number, falls to PhotoPickerActivity.m with the
     * target cast to PhotoPagerFragment.
     */
    override fun a(event: ea0) {
        when (kind) {
            5 -> ZmIntuneWebViewFragment.c(target as ZmIntuneWebViewFragment, event)
            7 -> dy3.b(target as us.zoom.zmsg.view.mm.f_2, event)
            4 -> ZmBaseMeetingBottomControlLayout.f(target as Fragment, event)
            11 -> IMThreadsFragment.r(target as IMThreadsFragment, event)
            6 -> com.belrozo.videobox.view.sip.v_2.c(target as com.belrozo.videobox.view.sip.v_2, event)
            10 -> yj_2.c(target as yj_2, event)
            8 -> fo2.b(target as fo2, event)
            else -> PhotoPickerActivity.m(target as PhotoPagerFragment, event)
        }
    }

    /**
     * Acts only on RESULT_OK with a non-null data Uri; a cancelled pick leaves pendingFile as it
     * was. Otherwise the picked content is copied into the cache and the copy is stored as
     * pendingFile, which becomes null if copying yields null.
     */
    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as SpecialityQuestionsFragment
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val uri: Uri? = result.data?.data
            if (uri != null) {
                println("FILE Uri: $uri")
                println("FILE Uri: ${uri.path}")
                val file = copyUriToCache(fragment.requireContext(), uri)
                fragment.pendingFile = file

                // Immediately update map + txt
                file?.let { picked ->
                    fragment.selectedQuestionId?.let { qId ->
                        AttachmentCache.selectedFiles[qId] = picked
                        // The shared maps change only when both the cached file and
                        // selectedQuestionId are non-null; a question with no registered label
                        // view still gets its file recorded.
                        AttachmentCache.fileNameViews[qId]?.text = fragment.pendingFile?.name
                    }
                }

                println("FILE : ${fragment.pendingFile?.absolutePath}")
            }
        }
    }

}
