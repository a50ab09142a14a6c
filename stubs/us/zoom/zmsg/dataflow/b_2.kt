// Stand-in for the Zoom Meeting SDK's obfuscated b_2 (us.zoom.zmsg.dataflow), which is not served
// (see ../shared/deps.md §2). The app only names its nested d_2 in a cast, so both hold nothing.
package us.zoom.zmsg.dataflow

/** An obfuscated class of the SDK's chat data flow. */
open class b_2 {
    /** A value the chat list observes; the app only names it in a cast. */
    open class d_2
}
