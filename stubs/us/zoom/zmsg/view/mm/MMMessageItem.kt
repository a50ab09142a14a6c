// Stand-in for the Zoom Meeting SDK's MMMessageItem (us.zoom.zmsg.view.mm), which is not served
// (see ../shared/deps.md §2). The app only names it in casts, so it holds nothing.
package us.zoom.zmsg.view.mm

/** A type of the SDK that the app only names in a cast. */
open class MMMessageItem
