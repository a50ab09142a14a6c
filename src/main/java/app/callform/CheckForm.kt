/*
 * Groups a call's data, duration, shared-document flags and both participants into one record.
 */
package app.callform

data class CheckForm(
    val callData: CallData,
    val call_duration: String,
    val documents_share: DocumentsShare,
    val fromUser: FromUser,
    val toUser: ToUser
)
