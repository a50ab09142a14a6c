/*
 * Routes a click to one of five actions chosen by kind, with first and second as the two arguments
 * that action needs. Kind 0 forwards a details click for a Chat to a ChatAdapter's callback. Kinds
 * 1 to 3, and any other value, pass both arguments and the clicked view to static helpers.
 */
package chat

import android.view.View
import us.zoom.proguard.li0
import us.zoom.proguard.c15
import us.zoom.zmsg.model.ZmFolder
import us.zoom.zmsg.view.adapter.composeBox.adapter.CustomizeShortcutsAdapter
import chat2.Chat

/** Click handler shared by several views; [kind] selects which action runs. */
class SettingsClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The casts are the contract: whoever creates this listener must pair kind with arguments
        // of the matching types, or onClick throws. Kind 0 needs non-null values, while the other
        // branches cast to nullable types and let null through.
        when (kind) {
            0 -> (first as ChatAdapter).callback.onItemDetailsClick(second as Chat)
            1 -> com.belrozo.videobox.fragment.settings.g_2.e_2.c(first as com.belrozo.videobox.fragment.settings.g_2?, second as com.belrozo.videobox.fragment.settings.c_2?, view)

            2 -> us.zoom.feature.videoeffects.ui.virtualbackground.a_2.c(first as us.zoom.feature.videoeffects.ui.virtualbackground.a_2?, second as c15?, view)
            3 -> li0.c_2.f(first as li0.d_2?, second as ZmFolder?, view)

            else->  CustomizeShortcutsAdapter.c(first as CustomizeShortcutsAdapter?,
                second as CustomizeShortcutsAdapter.c_2?, view)
        }
    }
}
