/*
 * Routes a view click to one of several handlers chosen by kind, so one listener class can serve
 * unrelated screens. The caller must pair target with the kind whose branch casts it to the type
 * that branch expects. A mismatched pair is not caught when the listener is built; it throws
 * ClassCastException on the first click. Kinds 0 through 8 each have their own branch, and every
 * other value, negative ones included, falls through to the last branch.
 */
package app.visithistory

import android.view.View
import us.zoom.zimmsg.draft.MMDraftsFragment
import us.zoom.zimmsg.filecontent.MMSessionFilesFragment
import us.zoom.zimmsg.view.mm.MMConvertToChannelFragment
import us.zoom.zmsg.view.mm.message.MessageDeepLinkJoinRequestView
import us.zoom.zmsg.view.mm.message.PreviewDeepLinkView
import us.zoom.zmsg.view.mm.message.l_2
import us.zoom.zmsg.view.mm.message.s_2

// Click listener shared by several screens; kind selects the handler applied to target.
class ActionClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as VisitHistoryFragment
                // Kind 0 finishes the whole hosting activity, not just this fragment, so any other
                // fragments in that activity close with it.
                fragment.requireActivity().finish()
            }
            1 -> {
                com.belrozo.videobox.fragment.settings.g_2.e_2.d(target as com.belrozo.videobox.fragment.settings.g_2, view)
            }
            2 -> {
                MMDraftsFragment.i(target as MMDraftsFragment, view)
            }
            3 -> {
                MMSessionFilesFragment.h(target as MMSessionFilesFragment, view)
            }
            4 -> {
                MMConvertToChannelFragment.e(target as MMConvertToChannelFragment, view)
            }
            5 -> {
                MessageDeepLinkJoinRequestView.m(target as MessageDeepLinkJoinRequestView, view)
            }
            6 -> {
                PreviewDeepLinkView.a(target as PreviewDeepLinkView, view)
            }
            7 -> {
                us.zoom.zmsg.view.mm.message.d_2.q(target as us.zoom.zmsg.view.mm.message.d_2, view)
            }
            8 -> {
                l_2.n(target as l_2, view)
            }
            else -> {
                s_2.n(target as s_2, view)
            }
        }
    }
}
