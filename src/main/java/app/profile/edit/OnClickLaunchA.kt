package app.profile.edit

import androidx.compose.runtime.MutableState
import id.c5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.signup.SignUpSheet

class OnClickLaunchA(
    private val verifyEmiratesId: c5_2,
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
