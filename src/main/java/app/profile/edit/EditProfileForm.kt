/*
 * Lays out the edit-profile screen from one snapshot of the sign-up state: a nav bar, a scrolling
 * column with the avatar, an upload error, four text fields and three pick rows, and a save button
 * under the scroll area. Text edits go straight to the ViewModel through per-field functions. The
 * pick rows only change shared state: the date row sets isSheetVisible, and the country and
 * nationality rows get handlers built over the sheet state, screenState and scope. The form holds
 * no state of its own, so it redraws whenever forState, updateResult or emiratesResult changes.
 */
package app.profile.edit

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.common.NavBar
import app.common.TextFieldState
import app.coroutine.state.MiscUtils
import app.search.TextField
import app.signup.SignUpSheet
import app.signup.SignUpState
import app.ui.widgets.ProfileAvatar
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.m_2
import kotlinx.coroutines.CoroutineScope
import state.LoadState

/**
 * The edit-profile form: full name, nick name, e-mail, Emirates ID or passport number, date of
 * birth (opens the date dialog), country of residence and nationality (open their sheets), and a
 * save button that runs [ClickUpdateProfileFunction]. The photo on top opens the image picker once
 * the camera permission is granted and shows the picked picture ([emiratesResult]) and a failed
 * upload ([updateResult]). The back arrow is shown when [enabled] and calls [onDismiss].
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EditProfileForm(
    forState: State<SignUpState>,
    enabled: Boolean,
    onDismiss: () -> Unit,
    updateResult: State<LoadState<Unit>?>,
    emiratesResult: State<String?>,
    viewModel: EditProfileViewModel,
    permissionState: m_2,
    imagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    scope: CoroutineScope,
    screenState: MutableState<SignUpSheet?>,
    eventChannel: ModalBottomSheetState,
    isSheetVisible: MutableState<Boolean>,
) {
    // Read once per composition, and every field below uses this snapshot, so each new SignUpState
    // from the ViewModel redraws the whole form.
    val state = forState.value
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
        NavBar(title = stringResource(R.string.pura_edit_profile), showBackButton = enabled, onNavBackClick = onDismiss)
        // Weight 1f gives the fields the leftover height to scroll in, which keeps the save button
        // and the bottom spacer at the foot of the screen.
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // The freshly picked picture wins over the saved one, and a blank saved URL
                // becomes null. For example, emiratesResult null with imageUrl blank gives the
                // avatar no URL at all.
                ProfileAvatar(
                    size = 85,
                    onClick = PermissionRequestAction(permissionState, imagePicker),
                    imageUrl = emiratesResult.value ?: state.imageUrl.ifBlank { null }
                )
            }
            (updateResult.value as? LoadState.Failure)?.let {
                // Shown only while the last update is a LoadState.Failure. A failure without a
                // message shows an empty line.
                Text(text = it.e.message.orEmpty(), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            // The field handlers are remembered per viewModel, so the same lambda instance is
            // passed on each recomposition.
            ProfileField(state.fullName, stringResource(R.string.vcp_your_full_name), state.isEnableFields,
                remember(viewModel) { EditNameFunction(viewModel) })
            // Nick name stays editable even when isEnableFields turns the other text fields off.
            ProfileField(state.nickName, stringResource(R.string.pura_nick_name), true,
                remember(viewModel) { EditNickNameFunction(viewModel) })
            ProfileField(state.email, stringResource(R.string.pura_email), state.isEnableFields,
                remember(viewModel) { EditEmailFunction(viewModel) })
            // This field has no label. A null label passes null to the text field rather than an
            // empty label.
            ProfileField(state.identificationNo, null, state.isEnableFields,
                remember(viewModel) { EditEmiratesIdFunction(viewModel) })
            // Tapping the date only sets isSheetVisible to true, and the row's error colour comes
            // from dob.isError.
            PickField(state.dob.value, stringResource(R.string.vcp_date_of_birth), state.dob.isError,
                state.isEnableFields, remember(isSheetVisible) { SetFlagTrueAction(isSheetVisible) })
            // Residence has its own enable flag, isEnableResidenceSelection, so it can be locked
            // or open apart from the other fields. Unlike the remembered text handlers, this
            // handler is built anew on each composition.
            PickField(state.selectedCountry.countryName, stringResource(R.string.select_country), state.selectedCountry.isError,
                state.isEnableResidenceSelection, EditProfileSaveClick(eventChannel, screenState, scope))
            PickField(state.selectedNationality.countryName, stringResource(R.string.pura_your_select_nationality),
                state.selectedNationality.isError, state.isEnableFields, OnClickLaunchA(eventChannel, screenState, scope))
        }
        // Save is never disabled here, and its handler is remembered per viewModel like the field
        // handlers.
        FilledButton.drawFilledButton(
            text = stringResource(R.string.pura_save),
            onClick = remember(viewModel) { ClickUpdateProfileFunction(viewModel) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(28.dp))
    }
}

/** A text field of the form with its validation message under it while it is flagged. */
@Composable
private fun ProfileField(field: TextFieldState, label: String?, enabled: Boolean, onValueChange: (String) -> Unit) {
    TextField(
        modifier = Modifier.fillMaxWidth(),
        value = field.value,
        onValueChange = onValueChange,
        singleLine = true,
        enabled = enabled,
        isError = field.isError,
        label = label?.let { { Text(text = it) } }
    )
    // The message text comes from MiscUtils for the flagged field and sits directly under that
    // field.
    if (field.isError) {
        Text(
            text = MiscUtils.validationErrorText(field),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** The chosen value (or [hint] when there is none) as a row that opens its sheet or dialog. */
@Composable
private fun PickField(text: String, hint: String, isError: Boolean, enabled: Boolean, onClick: () -> Unit) {
    // A blank value shows the hint instead, so an empty country name shows the select-country
    // text. When disabled, the row is still drawn but ignores taps.
    Text(
        text = text.ifBlank { hint },
        color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 16.dp)
    )
}
