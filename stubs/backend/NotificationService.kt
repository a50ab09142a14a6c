// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's in-app
// notifications (NotificationApi: the user's list and its read marks) and for the push addresses
// it keeps (the OneSignal player id each signed-in device sends in its devicePlayerId header).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Keeps each user's notifications in memory, newest first, with their read marks. The server's own
 * events (a challenge made, a report ready, ...) come in through [notify].
 */
class NotificationService(private val accounts: AccountService) {

    private class Note(
        val id: Int,
        val userId: String,
        val typeId: Int,
        val dateTime: String,
        val title: String,
        val text: String,
        val actionId: Int?,
        val actionType: String?,
        val isAnnouncement: Boolean,
        var isRead: Boolean = false,
    )

    private val notes = ArrayList<Note>()
    private val playerIds = HashMap<String, String>()
    private var nextId = 1

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/notification/get-notifications") { call -> list(call) }
        stub.route("POST", "/api/notification/read-notification") { call -> read(call) }
    }

    @Synchronized
    private fun list(call: StubCall): StubReply {
        val user = signedIn(call)
        val pageSize = call.query["pageSize"]?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = call.query["currentPage"]?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val mine = notes.filter { it.userId == user.id }.sortedByDescending { it.id }
        val items = mine.drop((page - 1) * pageSize).take(pageSize).map { note ->
            buildJsonObject {
                put("id", note.id)
                put("userId", user.id.toIntOrNull() ?: 0)
                put("notificationTypeId", note.typeId)
                put("dateTime", note.dateTime)
                put("type", note.actionType ?: "")
                put("isAnnouncement", note.isAnnouncement)
                put("isRead", note.isRead)
                put("title", note.title)
                put("text", note.text)
                put("actionId", note.actionId)
                put("actionType", note.actionType)
            }
        }
        return StubReply(buildJsonObject {
            put("data", JsonArray(items))
            put("page", page)
            put("pageSize", pageSize)
            put("totalCount", mine.size)
        }, null)
    }

    @Synchronized
    private fun read(call: StubCall): StubReply {
        val user = signedIn(call)
        val id = call.int("notificationId") ?: throw StubHttpError(400, "notificationId is required")
        val note = notes.firstOrNull { it.id == id && it.userId == user.id }
            ?: throw StubHttpError(404, "Notification not found")
        note.isRead = true
        return StubReply(JsonPrimitive(true), null)
    }

    /** The user of the call; the device's player id, when sent, becomes the user's push address. */
    private fun signedIn(call: StubCall): StubUser {
        val user = accounts.requireUser(call)
        call.headers("devicePlayerId").lastOrNull { it.isNotBlank() }?.let { playerIds[user.id] = it }
        return user
    }

    /** Adds a notification for the account with this mobile or e-mail, now; gives its id. */
    @Synchronized
    fun notify(phoneOrEmail: String, typeId: Int, title: String, text: String, actionId: Int? = null, actionType: String? = null): Int {
        val userId = userId(phoneOrEmail)
        val note = Note(nextId++, userId, typeId, OffsetDateTime.now(ZoneOffset.UTC).toString(), title, text, actionId, actionType, typeId == 0)
        notes += note
        return note.id
    }

    /** Whether the notification [id] has been marked read. */
    @Synchronized
    fun isRead(id: Int): Boolean = notes.first { it.id == id }.isRead

    /** The push (player) id last sent by a device of this account, if any. */
    @Synchronized
    fun playerId(phoneOrEmail: String): String? = playerIds[userId(phoneOrEmail)]

    private fun userId(phoneOrEmail: String): String =
        (accounts.user(phoneOrEmail)?.get("id") as? JsonPrimitive)?.content
            ?: throw IllegalArgumentException("No account for $phoneOrEmail")
}
