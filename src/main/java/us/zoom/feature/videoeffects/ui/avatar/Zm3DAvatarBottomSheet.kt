package us.zoom.feature.videoeffects.ui.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.c4_2
import androidx.fragment.app.FragmentManager
import us.zoom.proguard.ZmBaseBottomSheet
import us.zoom.proguard.ZmErrorLogger
import us.zoom.videomeetings.R

class Zm3DAvatarBottomSheet : ZmBaseBottomSheet() {

    companion object {
        private const val TAG = "Zm3DAvatarBottomSheet"

        // Shared between show() and the created sheet; cleared on dismiss or destroy.
        private var actionState: Zm3DAvaterActionState? = null

        fun show(
            fragmentManager: FragmentManager,
            state: Zm3DAvaterActionState
        ) {
            // Stored before showNow because onGetContentView and onViewCreated read it while the
            // sheet is created; showNow commits the transaction synchronously.
            actionState = state
            val fragment = Zm3DAvatarBottomSheet()
            fragment.setTopbar(false)
            fragment.isCancelable = true
            fragment.showNow(fragmentManager, TAG)
        }

        fun dismiss(fragmentManager: FragmentManager) {
            try {
                // Cleared before the lookup so any later view creation finds no state; an
                // exception from the lookup or dismiss is logged, not rethrown.
                actionState = null
                val fragment = fragmentManager.findFragmentByTag(TAG) as? Zm3DAvatarBottomSheet
                fragment?.apply {
                    dismiss()
                }
            } catch (e: Exception) {
                ZmErrorLogger.logException(e)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        actionState = null
    }

    override fun onGetContentView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        // With no state set, nothing is inflated and null is returned.
        actionState?.let { _ ->
            return inflater.inflate(R.layout.zm_view_compose, parent, false)
        }
        return null
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        actionState?.let { actionState ->
            root.findViewById<ComposeView>(R.id.composeSlot)?.apply {
                setViewCompositionStrategy(c4_2.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    ActionMenu(actionState = actionState)
                }
            }
        }

        // Dragging is turned off; the sheet stays cancelable.
        isDraggable = false
    }
}
