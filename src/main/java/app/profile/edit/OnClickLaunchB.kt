package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.signup.SignUpSheet

class OnClickLaunchB(
    private val verifyEmiratesId: ModalBottomSheetState,
    private val sheetType: MutableState<SignUpSheet?>,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    /**
     * Same as the nationality action, except the sheet type is EmiratesSelectionBottomSheet before show() is
     * launched.
     */
    override fun invoke() {
        sheetType.value = SignUpSheet.EmiratesSelectionBottomSheet
        coroutineScope.launch {
            verifyEmiratesId.show()
        }
    }
}
