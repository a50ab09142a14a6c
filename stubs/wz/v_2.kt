// Stand-in for the Zoom Meeting SDK's v_2 (wz), which is not served (see ../shared/deps.md §2).
// The app only names it as the type of a value observed and passed on to
// MMChatInputFragment's trampoline.
package wz

/** An obfuscated class of the SDK; the app only casts an observed value to it. */
open class v_2
