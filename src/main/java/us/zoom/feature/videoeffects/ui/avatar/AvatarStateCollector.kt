/*
 * Applies each AvatarUiState emitted to the fragment in a fixed order: it refreshes the list, then
 * may launch the editor, then sets the action sheet. The collector keeps no state of its own
 * beyond the fragment reference. The fragment's lifecycle-bound collection is what calls it.
 */
package us.zoom.feature.videoeffects.ui.avatar

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.proguard.AvatarUiState
import us.zoom.proguard.ZmActivityUtils
import us.zoom.proguard.ZmLog
import us.zoom.proguard.ZmStringUtils

// Reacts to avatar UI state: refreshes items, opens the avatar editor and shows or hides the action sheet
internal class AvatarStateCollector(
    private val fragment: Zm3DAvatarFragment
) : FlowCollector<AvatarUiState> {

    /**
     * The three flags are checked independently, so one emission can both refresh the list and
     * open the editor while also showing or hiding the sheet.
     */
    override suspend fun emit(value: AvatarUiState) {
        if (value.shouldRefreshItems) {
            fragment.refreshItems()
        }
        if (value.shouldOpenEditor) {
            val type = value.editAvatarType
            val index = value.editAvatarIndex

            // If the fragment is detached (no context), or the service has no api or activity
            // class, the editor launch is skipped with no log.
            fragment.context?.let { context ->
                ZmVideoEffectsServiceImpl.getInstance().api?.createAvatarActivityClass?.let { clazz ->
                    try {
                        val intent = Intent(context, clazz)
                        intent.putExtra("extra_edit_avatar_type", type)
                        intent.putExtra("extra_edit_avatar_index", index)
                        ZmActivityUtils.startActivity(context, intent)
                    } catch (e: Exception) {
                        // Failures from building or starting the intent are logged, not rethrown,
                        // so the flow collection keeps running.
                        ZmLog.e("ZmVirtualBackgroundFragment", ZmStringUtils.concat("launch CreateCustomized3DAvatarActivity: ", e))
                    }
                }
            }
        }
        if (value.showActionSheet) {
            val state = value.actionState
            fragment.activity?.supportFragmentManager?.let {
                Zm3DAvatarBottomSheet.show(it, state)
            }
        } else {
            fragment.activity?.supportFragmentManager?.let {
                Zm3DAvatarBottomSheet.dismiss(it)
            }
        }
    }
}
