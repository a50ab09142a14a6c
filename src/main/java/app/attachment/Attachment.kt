/*
 * Holds one sent message with its attachement, read flag, timestamp, and the sender's and
 * receiver's ids, names and profile pictures.
 */
package app.attachment

data class Attachment(

    val attachement: String,

    val created_at: String,

    val id: String,

    val is_read: String,

    val message: String,

    val receiver_id: String,

    val receiver_name: String,

    val receiver_profile_picture: String,

    val sender_id: String,

    val sender_name: String,

    val sender_profile_picture: String

)
