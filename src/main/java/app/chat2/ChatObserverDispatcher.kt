package app.chat2

import androidx.lifecycle.Observer
import app.ui.common.CallStatus
import app.ui.common.showToast
import ui.chathistory.ChatHistoryFragment
import ui.chathistory.ChatHistoryResult
import viewmodel.CheckFormResult
import viewmodel.VideoCallFragment

/**
 * Observer shared by the video-call and chat-history screens; kind selects the handler applied to
 * target. Kind 1: a VideoCallFragment's error results, shown as a toast. Any other kind: a
 * ChatHistoryFragment's chat history, copied into its list, or its error shown.
 */
class ChatObserverDispatcher(@JvmField val kind: Int, @JvmField val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val fragment = target as VideoCallFragment
                val result = value as CheckFormResult? ?: return
                result.error?.let { fragment.requireContext().showToast(it, false) }
            }
            else -> {
                val fragment = target as ChatHistoryFragment
                val result = value as ChatHistoryResult? ?: return
                if (result.error != null) {
                    fragment.showState(CallStatus.FAILED)
                    fragment.requireContext().showToast(result.error, false)
                }
                result.success?.let { list ->
                    fragment.messages.clear()
                    fragment.messages.addAll(list)
                    fragment.adapter?.notifyDataSetChanged()
                    fragment.showState(if (list.isEmpty()) CallStatus.NO_RESULT else CallStatus.DATA)
                }
            }
        }
    }
}
