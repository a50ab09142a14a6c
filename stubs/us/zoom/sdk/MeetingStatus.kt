// Stand-in for the Zoom Meeting SDK's MeetingStatus (us.zoom.sdk), which is not served (see
// ../shared/deps.md §2); the statuses the app and the stand-in use.
package us.zoom.sdk

/** Where a meeting is. */
enum class MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_ENDED,
    MEETING_STATUS_FAILED,
}
