/*
 * Declares the outcome-event operations: tracking pending outcomes, saving outcomes, reading
 * notifications, filtering and caching ids, and posting requests reported to a listener.
 */
package app.outcome

import com.onesignal.t3_2

interface OutcomeStore {
    fun addPendingOutcome(event: OutcomeEvent)
    fun removePendingOutcome(event: OutcomeEvent)
    fun saveOutcome(event: OutcomeEvent)

    fun clearPending()
    fun getNotifications(): ArrayList<*>
    fun postRequest(url: String, type: Int, event: OutcomeEvent, listener: t3_2)
    fun setDismissedIds(dismissed: Set<String>)

    fun filterIds(name: String, ids: ArrayList<*>): ArrayList<*>

    fun getCachedIds(): Set<String>
}
