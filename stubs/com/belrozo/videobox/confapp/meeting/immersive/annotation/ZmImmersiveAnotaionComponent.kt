// Stand-in for the Zoom Meeting SDK's ZmImmersiveAnotaionComponent
// (com.belrozo.videobox.confapp.meeting.immersive.annotation) (com.belrozo.videobox is the SDK's
// com.zipow.videobox under another name), which is not served (see ../shared/deps.md §2). The app
// reaches it only through R8's merged-lambda trampolines (a static one-letter member taking the
// object and the clicked view or the observed value); they do nothing here, as there is no meeting
// or chat behind them.
package com.belrozo.videobox.confapp.meeting.immersive.annotation

/** An obfuscated class of the SDK; the app only passes it to the trampolines below. */
open class ZmImmersiveAnotaionComponent {
    companion object {
        @JvmStatic
        fun d(target: ZmImmersiveAnotaionComponent?, value: Any?) = Unit
        @JvmStatic
        fun a(target: ZmImmersiveAnotaionComponent?, value: Any?) = Unit

        @JvmStatic
        fun e(target: ZmImmersiveAnotaionComponent?, value: Any?) = Unit
    }
}
