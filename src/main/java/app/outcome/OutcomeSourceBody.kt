/*
 * Collects notification ids and in-app message ids as JSON arrays that start empty, and prints
 * them for debugging.
 */
package app.outcome

import org.json.JSONArray

class OutcomeSourceBody {
    var notificationIds = JSONArray()
    var inAppMessagesIds = JSONArray()

    override fun toString(): String {
        return "OSOutcomeSourceBody{notificationIds=$notificationIds, inAppMessagesIds=$inAppMessagesIds}"
    }
}
