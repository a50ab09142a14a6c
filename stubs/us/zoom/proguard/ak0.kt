// Stand-in for the Zoom Meeting SDK's ak0 (us.zoom.proguard), which is not served (see ../shared/deps.md §2).
// The app reaches it only through R8's merged-lambda trampolines (a static one-letter member
// taking the object and the clicked view or the observed value); they do nothing here, as there
// is no meeting or chat behind them.
package us.zoom.proguard

/** An obfuscated class of the SDK; the app only passes it to the SDK's trampolines as an observed value. */
open class ak0
