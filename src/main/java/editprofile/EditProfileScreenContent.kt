package editprofile

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import android.Manifest
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.profile.edit.ClickUpdateProfileFunction
import app.profile.edit.EditProfileContentWithSheet
import app.profile.edit.ScreenStateContent
import app.signup.SignUpSheet
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import result.Result

/**
 * The edit-profile screen over [EditProfileViewModel]: the form of [EditProfileContentWithSheet]
 * (its save runs [ClickUpdateProfileFunction]) under the country, nationality and emirate sheets of
 * [ScreenStateContent]. The photo opens the image picker (once the camera permission is granted),
 * the picked image goes through the cropper and the save uploads it first. The back arrow is shown
 * when [showBackButton] and calls [onDone];
 * [onDone] is also called once a save succeeds, while a failed save shows the server's message.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class, ExperimentalMaterialApi::class)
@Composable
fun EditProfileScreenContent(
    viewModel: EditProfileViewModel,
    onDone: () -> Unit,
    showBackButton: Boolean,
) {
    val state = viewModel.uiState.collectAsState()
    val countries = viewModel.countriesState.collectAsState()
    val emirates = viewModel.dialCodesState.collectAsState()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The sheet's content (country, nationality or emirate list); null shows none.
    val screenState = remember { mutableStateOf<SignUpSheet?>(null) }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val datePicker = rememberDatePickerState()
    val showDatePicker = remember { mutableStateOf(false) }
    // The cropped picture's file, kept by the model for the save to upload.
    val picture = remember { mutableStateOf(viewModel.cachedName) }
    val upload = viewModel.pendingPhone.collectAsState()
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            viewModel.cachedName = result.getUriFilePath(context)
            picture.value = viewModel.cachedName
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

    if (state.value.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        return
    }
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { ScreenStateContent(screenState, countries, viewModel, scope, sheetState, emirates) },
    ) {
        EditProfileContentWithSheet(
            showDatePicker, viewModel, datePicker, state, showBackButton, onDone, upload, picture,
            permissionState, imagePicker, scope, screenState, sheetState
        )
    }
}
