package app.chat

import zu.FieldKey

data class ChatHistoryResponse(
    @field:FieldKey("data")
    val chatList: List<ChatHistory>,
    val msg: String,
    val success: Boolean,
    val unread_message_count: Int
)
