/*
 * Lays out the edit-profile screen and, while the shared isSheetVisible flag is true, a date
 * picker dialog drawn over it. The same flag goes to the dismiss action, both dialog buttons and
 * the form, so any of them can open or close the dialog by writing to it. The view model, picker
 * state and bottom-sheet controls are only passed through to the pieces that use them.
 */
package app.profile.edit

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.m_2
import app.common.ScreenContainer
import id.AppColorSchemeLocal
import kotlinx.coroutines.CoroutineScope
import state.LoadState
import app.signup.SignUpSheet
import app.signup.SignUpState

@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun EditProfileContentWithSheet(
    isSheetVisible: MutableState<Boolean>,
    viewModel: EditProfileViewModel,
    sheetState: DatePickerState,
    forState: State<SignUpState>,
    enabled: Boolean,
    onDismiss: () -> Unit,
    updateResult: State<LoadState<Unit>?>,
    emiratesResult: State<String?>,
    permissionState: m_2,
    imagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    scope: CoroutineScope,
    screenState: MutableState<SignUpSheet?>,
    eventChannel: ModalBottomSheetState
) {
    if (isSheetVisible.value) {
        // This sits inside the if, so the remembered action is dropped when the flag turns false
        // and made again the next time the dialog opens. Recompositions in between reuse one
        // instance.
        val onDismissRequest = remember { DismissFlagAction(isSheetVisible) }
        DatePickerDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { DatePickerDialogContent(viewModel, sheetState, isSheetVisible) },
            dismissButton = { DateDismissButton(isSheetVisible) },
            colors = DatePickerDefaults.colors(containerColor = AppColorSchemeLocal.current.primary),
            content = { DatePickerLayout(sheetState) }
        )
    }
    // This is composed on every pass whatever the flag holds, so the form stays in place beneath
    // the dialog.
    ScreenContainer(modifier = Modifier.fillMaxSize()) {
        EditProfileForm(
            forState,
            enabled,
            onDismiss,
            updateResult,
            emiratesResult,
            viewModel,
            permissionState,
            imagePicker,
            scope,
            screenState,
            eventChannel,
            isSheetVisible
        )
    }
}
