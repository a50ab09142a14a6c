/*
 * Starts a system document picker limited to PDFs through the given launcher, asking for storage
 * read permission first where the platform needs it. The chosen document comes back to whichever
 * callback the launcher was registered with.
 */
package app.cybevel

import android.content.Intent
import android.os.Build
import android.provider.DocumentsContract
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

@OptIn(ExperimentalPermissionsApi::class)
internal class PickPdfLauncher(
  private val permissionState: PermissionState,
  private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : Function0<Unit> {
  override fun invoke() {
    // Below API 33 the permission must be granted first; this branch only requests it, so the
    // picker opens on a later tap.
    if (Build.VERSION.SDK_INT < 33 && !permissionState.status.isGranted) {
      permissionState.launchPermissionRequest()
    } else {
      val intent = Intent(Intent.ACTION_OPEN_DOCUMENT) // Open the file picker
      intent.type = "application/pdf" // Set the MIME type to PDF
      intent.addCategory(Intent.CATEGORY_OPENABLE)
      intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, true)
      launcher.launch(intent)
    }
  }
}
