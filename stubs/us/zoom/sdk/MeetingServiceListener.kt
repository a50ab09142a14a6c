// Stand-in for the Zoom Meeting SDK's MeetingServiceListener (us.zoom.sdk), which is not served
// (see ../shared/deps.md §2).
package us.zoom.sdk

/** Told of the meeting's status changes and of its parameters once they are known. */
interface MeetingServiceListener {
    fun onMeetingStatusChanged(meetingStatus: MeetingStatus?, errorCode: Int, internalErrorCode: Int)

    fun onMeetingParameterNotification(meetingParameter: MeetingParameter?)
}
