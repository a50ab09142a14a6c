/*
 * Shows a bottom sheet of actions taken from a state object and draws it with Compose. The
 * companion's show() stores the state in a static field before it creates the fragment. The
 * fragment reads that field when it builds its view. dismiss() and onDestroy clear the field,
 * except during a configuration change, so a recreated sheet can still find its state. ActionMenu
 * draws one centred, clickable row per action, with dividers between rows, and a separate cancel
 * row below the list.
 */
package us.zoom.feature.videoeffects.ui.avatar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import us.zoom.proguard.ZmBaseBottomSheet
import us.zoom.proguard.ZmErrorLogger
import us.zoom.videomeetings.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape

class Zm3DAvatarBottomSheet : ZmBaseBottomSheet() {

    companion object {
        private const val TAG = "Zm3DAvatarBottomSheet"

        // Shared between show() and the created sheet; cleared on dismiss or destroy.
        private var actionState: Zm3DAvaterActionState? = null

        /**
         * Any sheet already attached under TAG is dismissed synchronously first, so at most one
         * sheet with this tag exists. The new one is then committed synchronously with showNow.
         */
        fun show(
            fragmentManager: FragmentManager,
            state: Zm3DAvaterActionState
        ) {
            (fragmentManager.findFragmentByTag(TAG) as? Zm3DAvatarBottomSheet)?.dismissNow()
            actionState = state
            val fragment = Zm3DAvatarBottomSheet()
            fragment.setTopbar(false)
            fragment.isCancelable = true
            fragment.showNow(fragmentManager, TAG)
        }

        /**
         * The shared state is cleared before the lookup. Any exception from the lookup or the
         * dismiss is logged and not rethrown.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            try {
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
        // When the activity is changing configuration, the state is kept so the recreated fragment
        // can rebuild its menu. A null activity makes the check false, so the state is cleared.
        if (activity?.isChangingConfigurations != true) {
            actionState = null
        }
    }

    /**
     * Returns no view when no state is set, so onViewCreated has nothing to fill.
     */
    override fun onGetContentView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        actionState?.let { _ ->
            return inflater.inflate(R.layout.zm_view_compose, parent, false)
        }
        return null
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        // The lambda parameter shadows the companion field, so the composition captures the state
        // value that exists at this moment.
        actionState?.let { actionState ->
            root.findViewById<ComposeView>(R.id.composeSlot)?.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    ActionMenu(state = actionState)
                }
            }
        }

        isDraggable = false
    }
}

@Composable
internal fun ActionMenu(
    state : Zm3DAvaterActionState,
    modifier: Modifier = Modifier
) {
    val actionList = state.actionList

    Column(
        modifier = modifier
            .background(
                color = colorResource(id = R.color.zm_v1_gray_1800),
                shape = RoundedCornerShape(16.dp)
            )
            .fillMaxWidth()
            .padding(12.dp)
    ) {
        // weight(1f) lets the list take the height left in the Column, which keeps space for the
        // spacer and the cancel row beneath it.
        LazyColumn(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.zm_v1_gray_1400),
                    shape = RoundedCornerShape(16.dp)
                )
                .fillMaxWidth()
                .weight(1f)
        ) {
            itemsIndexed(actionList) { index, item ->

                val actionText = stringResource(id = item.textId)
                // Formats the action text into the accessibility button description.
                // clearAndSetSemantics on the row, together with the empty semantics on the inner
                // Text, makes screen readers announce one description per row.
                val desc = stringResource(
                    id = R.string.zm_accessibility_button_99142,
                    actionText
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 56.dp)
                        .padding(12.dp, 0.dp)
                        .clickable {
                            // When no item is selected, a tap on the row does nothing.
                            state.selectedItem?.run {
                                item.action.invoke(this)
                            }
                        }
                        .clearAndSetSemantics {
                            contentDescription = desc
                        }
                ) {
                    Text(
                        text = actionText,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clearAndSetSemantics { },
                        color = colorResource(id = item.textColor),
                        fontSize = 16.sp
                    )
                }

                // Dividers go only between rows. With three actions, indices 0 and 1 get one, and
                // index 2, the lastIndex, does not.
                if (index < actionList.lastIndex) {
                    Divider(
                        color = colorResource(id = R.color.zm_v1_white_alpha9),
                        modifier = Modifier.padding(horizontal = 12.dp),
                        thickness = 0.5.dp
                    )
                }
            }
        }
        val cancelDesc = stringResource(
            id = R.string.zm_accessibility_button_99142,
            stringResource(id = R.string.zm_btn_cancel)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Unlike the action rows, the cancel row does not check selectedItem. It always calls
        // cancelAction.
        Box(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .clickable {
                    state.cancelAction()
                }
                .clearAndSetSemantics {
                    contentDescription = cancelDesc
                }
        ) {
            Text(
                text = stringResource(id = R.string.zm_btn_cancel),
                modifier = Modifier
                    .align(Alignment.Center)
                    .clearAndSetSemantics { },
                color = colorResource(id = R.color.zm_v1_white),
                fontSize = 16.sp
            )
        }
    }
}

@Preview
@Composable
fun Preview() {
    // The preview uses a default-constructed state, so it shows whatever actionList that default
    // holds.
    ActionMenu(Zm3DAvaterActionState())
}
