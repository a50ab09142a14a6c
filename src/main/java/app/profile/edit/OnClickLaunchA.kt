package app.profile.edit

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.signup.SignUpSheet

class OnClickLaunchA(
    private val verifyEmiratesId: ModalBottomSheetState,
    private val sheetType: MutableState<SignUpSheet?>,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    /**
     * The sheet type is set synchronously, so it is already NationalityBottomSheet when the launched show()
     * call runs.
     */
    override fun invoke() {
        sheetType.value = SignUpSheet.NationalityBottomSheet
        coroutineScope.launch {
            verifyEmiratesId.show()
        }
    }
}
