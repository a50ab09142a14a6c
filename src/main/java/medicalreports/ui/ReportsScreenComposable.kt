/*
 * Composes the medical reports screen by first loading request headers through HeadersLoader and
 * composing nothing until produceState holds them. It then reads the current selected state and
 * the report load state and passes both to MedicalReportForm. The start and end date callbacks
 * only raise the two flags. The upload callback either requests storage permission or opens the
 * system document picker for a PDF through the given launcher. Reading selectedState and reports
 * inside invoke makes the screen recompose when either one changes.
 */
package medicalreports.ui

import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.model5.MedicalReport
import app.persistent.PersistentList
import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import kotlinx.coroutines.runBlocking
import medical.report.MedicalReportState
import medicalreports.MedicalReportForm
import state.LoadState

/**
 * Screen content: loads the request headers, then renders [MedicalReportForm]
 * with the screen's callbacks.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class ReportsScreenComposable(
    private val viewModel: MedicalReportViewModel,
    private val onBack: () -> Unit,
    private val listState: LazyListState,
    private val onSelect: (MedicalReportState) -> Unit,
    private val selectedState: State<MedicalReportState>,
    private val reports: State<LoadState<PersistentList<MedicalReport>>>,
    private val flag: MutableState<Boolean>,
    private val flag2: MutableState<Boolean>,
    private val permission: PermissionState,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : @Composable() (() -> Unit) {
    @Composable
    override fun invoke() {
        // A header map is made once per view model and filled by the loader below.
        // The form is composed only after the loader returns, so the headers are
        // filled before the form uses them.
        val headers = produceState<HashMap<String, String>?>(null, viewModel) {
            val loaded = HashMap<String, String>()
            HeadersLoader(viewModel, loaded).load()
            value = loaded
        }.value ?: return
        val state = selectedState.value
        val reportsValue = reports.value
        // These lambdas are remembered without keys, so each keeps the flag it first captured for
        // the life of this composition.
        val onSelectReset = remember { { flag.value = true } }
        val onRetry = remember { { flag2.value = true } }
        // The form's argument is ignored, and the caller receives the selectedState value read at
        // click time.
        val onSelect: (MedicalReportState) -> Unit = remember(onSelect, selectedState) {
            { _: MedicalReportState -> onSelect(selectedState.value) }
        }
        // This lambda is not remembered, so a new one is built on every recomposition.
        val onDismiss = {
            // Below Android 13 the storage permission must be granted before opening the picker.
            if (Build.VERSION.SDK_INT < 33 &&
                !permission.status.isGranted
            ) {
                // Only the permission request is launched here; after it is granted, the picker
                // opens on a later call.
                permission.launchPermissionRequest()
            } else {
                // Asks for openable PDF documents, and the result arrives through the launcher's
                // callback.
                val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                intent.type = "application/pdf"
                intent.addCategory("android.intent.category.OPENABLE")
                intent.putExtra("android.provider.extra.INITIAL_URI", true)
                launcher.launch(intent)
            }
        }
        MedicalReportForm(
            headers,
            onBack,
            listState,
            state,
            onSelectReset,
            onRetry,
            onSelect,
            onDismiss,
            reportsValue,
        )
    }
}
