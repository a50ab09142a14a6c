// Stand-in for the Zoom Meeting SDK's JoinMeetingParams (us.zoom.sdk), which is not served (see
// ../shared/deps.md §2).
package us.zoom.sdk

/** Who joins which meeting: the name shown, the meeting number, its password. */
class JoinMeetingParams {
    @JvmField
    var displayName: String? = null
    @JvmField
    var meetingNo: String? = null
    @JvmField
    var password: String? = null
}
