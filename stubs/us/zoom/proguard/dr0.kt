// Stand-in for the Zoom Meeting SDK's dr0 (us.zoom.proguard), which is not served (see
// ../shared/deps.md §2). The app reaches it only through R8's merged-lambda trampolines (a static
// one-letter member taking the object and the clicked view or the observed value); they do nothing
// here, as there is no meeting or chat behind them.
package us.zoom.proguard

/** An obfuscated class of the SDK; the app only passes it to the trampolines below. */
open class dr0 {
    companion object {
        @JvmStatic
        fun n(target: dr0?, value: Pair<*, *>?) = Unit
        @JvmStatic
        fun e(target: dr0?, value: ak0?) = Unit
        @JvmStatic
        fun f(target: dr0?, value: List<*>?) = Unit
    }
}
