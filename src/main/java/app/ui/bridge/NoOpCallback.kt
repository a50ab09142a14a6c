package app.ui.bridge

import viewmodel.VideoCallFragment

/**
 * The end-call listener of a consultation opened without one: the end of the call needs no
 * action from the host.
 */
class NoOpCallback : VideoCallFragment.EndCallListener {
    override fun onFinished() {}
}
