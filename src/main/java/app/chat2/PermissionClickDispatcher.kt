package app.chat2

import android.view.View
import base.BaseFragment

/**
 * Click listener the chat-history screen puts on its top bar's back button; kind 1 (the only one
 * used) closes target, a BaseFragment, back to the screen under it.
 */
class PermissionClickDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> (target as BaseFragment).closeFragment()
        }
    }
}
