/*
 * Shows chat history entries in a RecyclerView, one row per ChatHistory. Each row shows the sender
 * name formatted through a string resource, the receiver name, the message text and the created_at
 * value as stored. All rows share a single layout and holder class.
 */
package chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatHistory
import ae.torvevik.pura.R
import bindings.RowChatHistoryBinding

class ChatHistoryAdapter(
    val context: Context,
    chatMessageList: ArrayList<ChatHistory>,
    myuserId: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the constructor's list itself, not a copy, so after the caller changes it the
     * adapter must be notified before the rows update.
     */
    private val messages = chatMessageList

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry is read at the holder's adapterPosition, not at the position argument.
        val position = holder.adapterPosition
        val message = messages[position]
        val binding = (holder as ChatViewHolder).binding

        binding.tvFromName.text = context.getString(R.string.from_name_format).format(message.sender_name)
        binding.doctorName.text =  message.receiver_name

        binding.tvMessage.text = message.message
        binding.tvDateTime.text = message.created_at
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowChatHistoryBinding.bind(LayoutInflater.from(parent.context).inflate(
            R.layout.row_chat_history,
            parent,
            false
        ))
        return ChatViewHolder(binding)
    }

    class ChatViewHolder(val binding: RowChatHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

}
