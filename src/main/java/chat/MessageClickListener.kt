/*
 * Forwards a click on a chat message to the adapter's callback as a details click, passing the
 * stored message.
 */
package chat

import android.view.View
import chat2.Chat

class MessageClickListener(val adapter: ChatAdapter, val message: Chat) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.callback.onItemDetailsClick(message)
    }
}
