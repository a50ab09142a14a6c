// Stand-in for the Zoom Meeting SDK's JoinMeetingOptions (us.zoom.sdk), which is not served (see
// ../shared/deps.md §2). The app passes the defaults, so it holds no options.
package us.zoom.sdk

/** How a meeting is joined; the app keeps the SDK's defaults. */
class JoinMeetingOptions
