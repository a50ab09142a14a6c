package signup.ui

import id.c5_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pd.MutableState
import app.signup.SignUpSheet

class ShowAlternateAndScrollAction(
    private val controller: c5_2,
    private val stateHolder: MutableState<SignUpSheet>,
    private val scope: CoroutineScope
) {
    operator fun invoke() {
        // The sheet is set at once; controller.d runs later in scope and is cancelled with it.
        stateHolder.value = SignUpSheet.NationalitySheet
        scope.launch {
            controller.d()
        }
    }
}
