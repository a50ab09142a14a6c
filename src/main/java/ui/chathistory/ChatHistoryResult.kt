/*
 * Holds one chat-history update: fetched messages, an error text, and a loading flag.
 */
package ui.chathistory

import app.chat.ChatHistory

data class ChatHistoryResult(
    val success: List<ChatHistory>? = null,
    val error: String? = null,
    val loading: Boolean = false
)
