package app.chat2

import app.attachment.Attachment

/**
 * What the in-call chat's send posts to [ChatViewModel.chatState]: type 2 with the sent
 * attachment's messages in [data], or type 1 with the failure's [message].
 */
data class AttachmentResult(
    val type: Int,
    val message: String?,
    val data: List<Attachment>?
)
