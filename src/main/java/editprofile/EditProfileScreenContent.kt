package editprofile

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import android.Manifest
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.common.Country
import app.common.NavBar
import app.common.TextFieldState
import app.coroutine.state.MiscUtils
import app.profile.edit.ClickUpdateProfileFunction
import app.profile.edit.EditEmailFunction
import app.profile.edit.EditEmiratesIdFunction
import app.profile.edit.EditNameFunction
import app.profile.edit.EditNickNameFunction
import app.profile.edit.PermissionRequestAction
import app.search.TextField
import app.ui.widgets.ProfileAvatar
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import result.Result
import state.LoadState

/**
 * The edit-profile screen over [EditProfileViewModel]: full name, nick name, e-mail, Emirates ID or
 * passport number, country of residence and nationality, and a save button that runs
 * [ClickUpdateProfileFunction]; the photo on top opens the image picker (once the camera permission
 * is granted), the picked image goes through the cropper and the save uploads it first. The back
 * arrow is shown when [showBackButton] and calls [onDone];
 * [onDone] is also called once a save succeeds, while a failed save shows the server's message.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun EditProfileScreenContent(
    viewModel: EditProfileViewModel,
    onDone: () -> Unit,
    showBackButton: Boolean,
) {
    val state by viewModel.uiState.collectAsState()
    val countries by viewModel.countriesState.collectAsState()
    val context = LocalContext.current
    // The country sheet picks the residence (true) or the nationality (false); null hides it.
    var pickingResidence by remember { mutableStateOf<Boolean?>(null) }
    // The cropped picture's file, kept by the model for the save to upload.
    var picture by remember { mutableStateOf(viewModel.cachedName) }
    val upload by viewModel.pendingPhone.collectAsState()
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            viewModel.cachedName = result.getUriFilePath(context)
            picture = viewModel.cachedName
        }
    }
    val imagePicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { cropLauncher.launch(CropImageContractOptions(it, CropImageOptions())) }
    }
    val permissionState = rememberPermissionState(Manifest.permission.CAMERA)

    LaunchedEffect(viewModel) {
        for (result in viewModel.eventChannel) {
            when (result) {
                is Result.Success -> {
                    Toast.makeText(context, R.string.pura_profile_updated_successfully, Toast.LENGTH_SHORT).show()
                    onDone()
                }
                is Result.Error -> Toast.makeText(context, result.exception.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    if (state.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        return
    }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp)) {
        NavBar(
            title = stringResource(R.string.pura_edit_profile),
            showBackButton = showBackButton,
            onNavBackClick = onDone
        )
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                ProfileAvatar(
                    size = 85,
                    onClick = PermissionRequestAction(permissionState, imagePicker),
                    imageUrl = picture ?: state.imageUrl.ifBlank { null }
                )
            }
            (upload as? LoadState.Failure)?.let {
                Text(text = it.e.message.orEmpty(), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
            ProfileField(state.fullName, stringResource(R.string.vcp_your_full_name), state.isEnableFields,
                remember(viewModel) { EditNameFunction(viewModel) })
            ProfileField(state.nickName, stringResource(R.string.pura_nick_name), true,
                remember(viewModel) { EditNickNameFunction(viewModel) })
            ProfileField(state.email, stringResource(R.string.pura_email), state.isEnableFields,
                remember(viewModel) { EditEmailFunction(viewModel) })
            ProfileField(state.identificationNo, null, state.isEnableFields,
                remember(viewModel) { EditEmiratesIdFunction(viewModel) })
            CountryField(stringResource(R.string.select_country), state.selectedCountry,
                state.isEnableResidenceSelection) { pickingResidence = true }
            CountryField(stringResource(R.string.pura_your_select_nationality), state.selectedNationality,
                state.isEnableFields) { pickingResidence = false }
        }
        FilledButton.drawFilledButton(
            text = stringResource(R.string.pura_save),
            onClick = remember(viewModel) { ClickUpdateProfileFunction(viewModel) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(28.dp))
    }

    pickingResidence?.let { residence ->
        ModalBottomSheet(onDismissRequest = { pickingResidence = null }) {
            when (val list = countries) {
                LoadState.Loading -> CircularProgressIndicator(modifier = Modifier.padding(24.dp))
                is LoadState.Failure -> Text(text = list.e.message.orEmpty(), modifier = Modifier.padding(24.dp))
                is LoadState.Success -> LazyColumn {
                    items(list.data) { country ->
                        Text(
                            text = country.countryName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    if (residence) viewModel.selectCountry(country) else viewModel.selectNationality(country)
                                    pickingResidence = null
                                }
                                .padding(horizontal = 24.dp, vertical = 14.dp)
                        )
                    }
                }
            }
        }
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
    if (field.isError) {
        Text(
            text = MiscUtils.validationErrorText(field),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/** The chosen country (or [hint] when none is) as a row that opens the country sheet. */
@Composable
private fun CountryField(hint: String, country: Country, enabled: Boolean, onClick: () -> Unit) {
    Text(
        text = country.countryName.ifBlank { hint },
        color = if (country.isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 16.dp)
    )
}
