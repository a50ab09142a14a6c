// Stand-in for the Zoom Meeting SDK's MeetingParameter (us.zoom.sdk), which is not served (see
// ../shared/deps.md §2).
package us.zoom.sdk

/** Facts about the meeting joined; the app reads its number. */
class MeetingParameter {
    @JvmField
    var meeting_number: Long = 0L
}
