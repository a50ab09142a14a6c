/*
 * Opens the country bottom sheet on click by selecting it and launching the show in the given
 * scope.
 */
package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Selects the country sheet and shows it.
class EditProfileSaveClick(
    private val store: ModalBottomSheetState,
    private val state: MutableState<SignUpSheet?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Selected synchronously before the show starts, so the sheet opens with the country
        // content.
        state.value = SignUpSheet.CountryBottomSheet
        scope.launch { EditProfileSaveCoroutine(store).run() }
    }
}
