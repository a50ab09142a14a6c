package app.profile.edit

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.signup.SignUpSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Selects the country sheet and shows it.
@OptIn(ExperimentalMaterial3Api::class)
class EditProfileSaveClick(
    private val store: SheetState,
    private val state: MutableState<SignUpSheet?>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The sheet content is set before show is launched, so the sheet opens already holding the
        // country content.
        state.value = SignUpSheet.CountrySheet
        scope.launch { EditProfileSaveCoroutine(store).run() }
    }
}
