/*
 * Routes a click by kind. Kind 0 forwards an item click for a Chat to a ChatAdapter's callback,
 * and kind 1 reports a question's id to an attachment listener. Any other kind hands both
 * arguments and the view to a static helper.
 */
package chat

import android.view.View
import app.questionnaire.model.Question
import app.ui.listeners2.AttachmentCache
import us.zoom.proguard.c15
import chat2.Chat

/** Click handler shared by several views; [kind] selects which action runs. */
class VirtualBackgroundClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (first as ChatAdapter).callback.onItemClick(second as Chat)
            1 -> AttachmentCache.apply {
                // Only the listener may be null; second is cast to a non-null Question first, so
                // it must be one even when there is no listener to call.
                val listener = first as AttachmentCache.Listener?
                val question = second as Question
                listener?.onSelected(question.id)
            }
            else -> us.zoom.feature.videoeffects.ui.virtualbackground.a_2.d(first as us.zoom.feature.videoeffects.ui.virtualbackground.a_2?, second as c15?, view)
        }
    }

}
