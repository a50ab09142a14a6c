package fw

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.viewbinding.ViewBinding
import commonui.AppBarBinding

/**
 * View binding of fragment_chat_history.xml (top bar and the message list). ChatHistoryFragment
 * looks the views up itself and hands them over; the list view must be a RecyclerView.
 */
class ChatHistoryBinding(
    private val rootView: ConstraintLayout,
    @JvmField val appBar: AppBarBinding,
    recyclerViewChatMessages: View,
) : ViewBinding {
    @JvmField val recyclerView: RecyclerView = recyclerViewChatMessages as RecyclerView

    override fun getRoot(): ConstraintLayout = rootView
}
