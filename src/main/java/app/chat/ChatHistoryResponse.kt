/*
 * Wraps a chat history reply; Gson maps the JSON key data onto chatList.
 */
package app.chat

import com.google.gson.annotations.SerializedName


data class ChatHistoryResponse(
    @field:SerializedName("data")
    val chatList: List<ChatHistory>,
    val msg: String,
    val success: Boolean,
    val unread_message_count: Int
)
