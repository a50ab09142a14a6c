// Stand-in for the Zoom Meeting SDK's pp_2 (us.zoom.proguard), which is not served (see
// ../shared/deps.md §2). The app only names it in casts, so it holds nothing.
package us.zoom.proguard

/** A type of the SDK that the app only names in a cast. */
open class pp_2
