package ui.credentials

import androidx.compose.runtime.MutableIntState
import login.LoginType

/**
 * Maps a selected index to a login type: index 0 is EMAIL, index 1 is PHONE.
 * The index is stored in [selection] before [onSelect] is called.
 */
class ContactTypeSelector(
    val onSelect: (LoginType) -> Unit,
    val selection: MutableIntState,
) : (Int) -> Unit {

    /**
     * Any index other than 0 or 1 is still stored but triggers no callback.
     */
    override fun invoke(index: Int) {
        // 1) store the selected index
        selection.intValue = index

        // 2) notify the caller with the matching login type
        when (index) {
            0 -> onSelect(LoginType.EMAIL)
            1 -> onSelect(LoginType.PHONE)
        }
    }
}
