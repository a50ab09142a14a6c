/*
 * Click action for choosing a profile image. It checks the held permission state and either asks
 * for the permission or opens the system photo picker limited to images. A click that starts the
 * request does not also open the picker; a later click, once the permission is granted, does.
 */
package app.profile.edit

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/**
 * Requests the permission when it is not granted, otherwise launches the media picker.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestAction(
    private val cameraPermissionState: PermissionState,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) : Function0<Unit> {
    override fun invoke() {
        if (!cameraPermissionState.status.isGranted) {
            cameraPermissionState.launchPermissionRequest()
        } else {
            // The chosen Uri, or null when nothing is picked, goes to the result callback given
            // when the launcher was registered.
            launcher.launch(
                PickVisualMediaRequest(PickVisualMedia.ImageOnly)
            )
        }
    }
}
