package signup.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.signup.SignUpSheet

class ShowAlternateAndScrollAction(
    private val controller: SheetState,
    private val stateHolder: MutableState<SignUpSheet?>,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The sheet is set at once; controller.show runs later in scope and is cancelled with it.
        stateHolder.value = SignUpSheet.NationalityBottomSheet
        scope.launch {
            controller.show()
        }
    }
}
