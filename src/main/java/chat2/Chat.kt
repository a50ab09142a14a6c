/*
 * Holds one chat message as ten string fields, each defaulting to empty. toMap flattens it into a
 * fresh map keyed by the same property names.
 */
package chat2

data class Chat(
    val call_id: String = "",
    val sender: String = "",
    val receiver: String = "",
    val sender_id: String = "",
    val receiver_id: String = "",
    val message: String = "",
    val messageType: String = "",
    val isread: String = "",
    val time: String = "",
    val chat_from: String = ""
) {
    fun toMap(): Map<String, Any> {
        // A new HashMap is built on each call, so the order in which keys are iterated is
        // unspecified.
        val result: MutableMap<String, Any> = HashMap()
        result["call_id"] = call_id
        result["sender"] = sender
        result["receiver"] = receiver
        result["sender_id"] = sender_id
        result["receiver_id"] = receiver_id
        result["message"] = message
        result["messageType"] = messageType
        result["isread"] = isread
        result["time"] = time
        result["chat_from"] = chat_from
        return result
    }
}
