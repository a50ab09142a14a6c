/*
 * Shows one sick leave's details and a download button. The caller passes every displayed value as
 * a string, so the screen holds no state of its own. On first composition it checks the
 * read-storage permission and asks for it if it is missing; the answer is only logged. The button
 * runs DownloadReportAction, which fetches the report PDF for the patient and the date range.
 */
package sickleave

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.sick_leave.SickLeaveDetailViewModel
import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.buttons.FilledButton
import app.common.ScreenContainer
import components.TopBar
import app.ui.theme.AppTheme

@Composable
fun SickLeaveDetailScreen(
    modifier: Modifier = Modifier,
    patientId: String = "",
    fromDate: String = "",
    toDate: String = "",
    sickLeaveId: String = "",
    creationDate: String = "",
    clinicName: String = "",
    signedDate: String = "",
    subType: String = "",
    onBack: () -> Unit = {},
    viewModel: SickLeaveDetailViewModel
) {
    // Captured here because the download action needs a Context outside composition, and the
    // permission check needs one as well.
    val context = LocalContext.current
    // Registered during composition so the launcher survives recomposition; its callback only
    // writes a log line for either outcome.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                Log.d("Permission", "PERMISSION GRANTED")
            } else {
                Log.d("Permission", "PERMISSION DENIED")
            }
        }
    )

    // Keyed on Unit, so the check runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        when {
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED -> {
                Log.d("Permission", "Code requires permission")
            }

            else -> {
                // Shows the system permission dialog; the result arrives in the launcher callback
                // registered above.
                requestPermissionLauncher.launch(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    ScreenContainer(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            TopBar(
                title = stringResource(R.string.vcp_sick_leave),
                onBack = onBack,
            )

            // Each field follows the same pattern: a label, a 6 dp gap, then the value at 18 sp;
            // an empty string argument leaves the value line blank.
            Spacer(Modifier.height(24.dp))
            Text(stringResource(R.string.vcp_sick_leave_reference_id), style = AppTheme.typography.labelMedium)
            Spacer(Modifier.height(6.dp))
            Text(
                sickLeaveId,
                style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.textPrimary, fontSize = 18.sp)
            )

            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.vcp_creation_date), style = AppTheme.typography.labelMedium)
            Spacer(Modifier.height(6.dp))
            Text(
                creationDate,
                style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.textPrimary, fontSize = 18.sp)
            )

            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.vcp_signed_date), style = AppTheme.typography.labelMedium)
            Spacer(Modifier.height(6.dp))
            Text(
                signedDate,
                style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.textPrimary, fontSize = 18.sp)
            )

            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.vcp_sick_leave_status), style = AppTheme.typography.labelMedium)
            Spacer(Modifier.height(6.dp))
            Text(
                subType,
                style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.textPrimary, fontSize = 18.sp)
            )

            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.vcp_organisation), style = AppTheme.typography.labelMedium)
            Spacer(Modifier.height(6.dp))
            Text(
                clinicName,
                style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.textPrimary, fontSize = 18.sp)
            )

            // Takes all leftover height in the Column, which pushes the download button to the
            // bottom; without it the button would sit right under the fields.
            Spacer(Modifier.weight(1f))

            // A new DownloadReportAction is built on each recomposition from the current
            // arguments, so a click uses the latest patient id and dates.
            FilledButton(
                text = stringResource(R.string.vcp_download),
                onClick = DownloadReportAction(patientId, fromDate, toDate, viewModel, context),
                modifier = Modifier
                    .fillMaxWidth(),
            )

            // A fixed 30 dp gap below the button, kept even when the weighted spacer absorbs the
            // rest of the height.
            Spacer(Modifier.height(30.dp))
        }
    }
}
