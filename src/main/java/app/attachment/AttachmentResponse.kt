package app.attachment

import json.FieldKey

/**
 * The attachment list is bound to the JSON key data through FieldKey.
 */
data class AttachmentResponse(

    @field:FieldKey("data")
    val attachment: List<Attachment>,

    val msg: String,

    val success: Boolean,

    val unread_message_count: Int

)
