/*
 * Renders the edit-profile screen from the sign-up state: a centered spinner while it loads,
 * otherwise the top bar above the header and the form. Each form event goes to a small handler
 * object built from the view model, or from the sheet state, the shared sheet selection and the
 * coroutine scope. The sheet selection and the flag belong to the caller and are only passed
 * through here.
 */
package app.profile.edit

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.signup.SignUpSheet
import app.signup.SignUpState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import state.LoadState
import designsystem.TopBar
import kotlinx.coroutines.CoroutineScope

// Shows a progress indicator while loading, otherwise the top bar, the header and the profile form.
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun EditProfileContent(
    uiState: State<SignUpState>,
    enabled: Boolean,
    onBack: () -> Unit,
    errorDialog: State<LoadState<Unit>?>,
    message: State<String>,
    viewModel: EditProfileViewModel,
    permissionState: PermissionState,
    imagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri>,
    scope: CoroutineScope,
    state: MutableState<SignUpSheet?>,
    store: SheetState,
    flag: MutableState<Boolean>,
) {
    // The loading branch replaces the whole screen, top bar included, so back is not reachable
    // until isLoading turns false.
    if (uiState.value.isLoading) {
        // Fills the screen so the indicator is centered in it.
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        Column(modifier = Modifier.fillMaxSize()) {
            TopBar(
                title = stringResource(R.string.pura_edit_profile),
                enabled = enabled,
                onBack = onBack
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The scroll modifier goes only to the fields, not to the header.
                EditProfileHeader(message.value, errorDialog.value, ImagePickClick(permissionState, imagePicker))
                // Every handler except the flag setter is rebuilt on each recomposition.
                // EditProfileSaveClick selects the country sheet and launches its show. The first
                // and last names are passed again as plain text beside the full state.
                EditProfileFields(
                    Modifier.verticalScroll(rememberScrollState()),
                    uiState.value,
                    FirstNameChange(viewModel),
                    LastNameChange(viewModel),
                    EmailChange(viewModel),
                    PhoneChange(viewModel),
                    EditProfileSaveClick(store, state, scope),
                    remember { SetFlagTrueAction(flag) },
                    GenderSheetClick(store, state, scope),
                    BirthDateSheetClick(store, state, scope),
                    BirthDateClick(viewModel),
                    SubmitClick(viewModel),
                    uiState.value.firstName.text,
                    uiState.value.lastName.text,
                )
            }
        }
    }
}
