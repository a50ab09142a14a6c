// Stand-in for the Zoom Meeting SDK's MeetingService (us.zoom.sdk), which is not served (see
// ../shared/deps.md §2). It keeps the meeting asked for in memory and reports its status changes to
// the listeners; no call is placed.
package us.zoom.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Joins meetings. [joinMeetingWithParams] answers 0 (the SDK's MEETING_ERROR_SUCCESS) and reports
 * CONNECTING then INMEETING to the listeners, with the meeting's parameters in between; it answers
 * 1 (MEETING_ERROR_INCORRECT_MEETING_NUMBER) for a blank meeting number. [hostEndsMeeting] is
 * what Zoom reports when the meeting's host (the doctor) ends it: ENDED.
 */
class MeetingService internal constructor() {

    private val listeners = CopyOnWriteArrayList<MeetingServiceListener>()

    /** The meeting's status now. */
    @Volatile
    var meetingStatus: MeetingStatus = MeetingStatus.MEETING_STATUS_IDLE
        private set

    /** The parameters of the meeting joined last. */
    @Volatile
    var joinedParams: JoinMeetingParams? = null
        private set

    fun addListener(listener: MeetingServiceListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: MeetingServiceListener) {
        listeners.remove(listener)
    }

    fun joinMeetingWithParams(context: Context, params: JoinMeetingParams, options: JoinMeetingOptions): Int {
        val number = params.meetingNo
        if (number.isNullOrBlank()) return 1
        joinedParams = params
        val handler = Handler(Looper.getMainLooper())
        handler.post { setStatus(MeetingStatus.MEETING_STATUS_CONNECTING) }
        handler.post {
            val parameter = MeetingParameter().apply { meeting_number = number.filter(Char::isDigit).toLongOrNull() ?: 0L }
            listeners.forEach { it.onMeetingParameterNotification(parameter) }
        }
        handler.post { setStatus(MeetingStatus.MEETING_STATUS_INMEETING) }
        return 0
    }

    /** The host ends the meeting joined: the listeners hear ENDED on the main thread. */
    fun hostEndsMeeting() {
        if (meetingStatus != MeetingStatus.MEETING_STATUS_INMEETING) return
        Handler(Looper.getMainLooper()).post { setStatus(MeetingStatus.MEETING_STATUS_ENDED) }
    }

    private fun setStatus(status: MeetingStatus) {
        meetingStatus = status
        listeners.forEach { it.onMeetingStatusChanged(status, 0, 0) }
    }
}
