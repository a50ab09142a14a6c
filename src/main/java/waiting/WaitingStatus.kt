/*
 * Status record nested under WaitingResponse's data key, with non-null string fields.
 */
package waiting

data class WaitingStatus(
    val id: String,
    val meeting_id: String,
    val resource_id: String,
    val room_key: String,
    val status: String,
    val type: String,
    val vidyo_token: String
)
