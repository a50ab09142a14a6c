package app.attachment

import com.google.gson.annotations.SerializedName


/**
 * The attachment list is bound to the JSON key data through SerializedName.
 */
data class AttachmentResponse(

    @field:SerializedName("data")
    val attachment: List<Attachment>,

    val msg: String,

    val success: Boolean,

    val unread_message_count: Int

)
