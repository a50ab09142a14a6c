/*
 * Shows the Pure Score summary, one tappable step per entry in steps, the panel of the selected
 * category, and a Calculate button once every step is completed. All state comes in through the
 * parameters and every action goes out through the callbacks; the only state held here is the
 * document-picker launcher. For an upload, the button opens the system picker for PDFs, and the
 * picked file is size-checked, copied to the cache and its path handed to onUpload. The caller
 * then reports progress back through uploadState.
 */
package pura.score.calculate

import ae.torvevik.pura.R
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.NavBar
import app.common.PaddedContent
import app.health2.UserProfile
import app.mineno.MineNo
import app.mineno.StepItem
import app.ui.model.MineNoCategory
import app.ui.model.MineNoStepState
import app.utils.copyUriToCache
import app.utils.isFileSizeWithinLimit
import kotlinx.collections.immutable.PersistentList
import quatelio.QuateLioDocument
import state.LoadState
import summary.model.MineNoData

/**
 * The Pure Score's steps before it can be calculated: the profile (height and weight, edited on
 * their own screens) and the blood report (a PDF picked and uploaded). The open step shows its
 * part; once every step is done, "Calculate" hands over to the pending screen.
 */
@Composable
fun CalculatePureScoreContent(
    data: MineNoData,
    steps: PersistentList<MineNoStepState>,
    selectedCategory: MineNoCategory,
    user: UserProfile?,
    uploadState: LoadState<QuateLioDocument>?,
    onEditWeightClick: (Double, Boolean) -> Unit,
    onEditHeightClick: (Double, Boolean) -> Unit,
    onUpload: (String) -> Unit,
    onError: (Exception) -> Unit,
    onBack: () -> Unit,
    onStepSelected: (MineNoCategory) -> Unit,
    onDismiss: () -> Unit,
    onCalculate: () -> Unit,
    onStepDone: (MineNoCategory) -> Unit,
) {
    // The launcher callback runs outside composition, so the context is read here for its file
    // checks and error text.
    val context = LocalContext.current
    // The picked PDF is copied to the cache and its path uploaded; a file over the limit is an error.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled pick, or a result without a URI, does nothing and reports no error.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            // Any exception from the size check or the copy goes to onError in place of an upload.
            try {
                if (context.isFileSizeWithinLimit(uri)) {
                    // When copyUriToCache returns null, nothing is uploaded and no error is
                    // reported.
                    context.copyUriToCache(uri)?.let(onUpload)
                } else {
                    onError(Exception(context.getString(R.string.pura_files_with_size_larger_5mb_is_not_allowed)))
                }
            } catch (e: Exception) {
                onError(e)
            }
        }
    }
    PaddedContent {
        Column {
            NavBar(title = stringResource(R.string.pura_pure_score), onNavBackClick = onBack)
            MineNo(mineNoData = data)
            Spacer(Modifier.height(24.dp))
            // Tapping a step selects its category. PROFILE_COMPLETION gets the profile-completion
            // label and every other category gets the upload label.
            steps.forEach { step ->
                StepItem(
                    modifier = Modifier.clickable { onStepSelected(step.step) },
                    text = stringResource(
                        if (step.step == MineNoCategory.PROFILE_COMPLETION) R.string.pura_profile_completion
                        else R.string.pura_upload_cybevel
                    ),
                    checked = step.completed,
                )
                // The spacer follows every step, the last included.
                Spacer(Modifier.height(16.dp))
            }
            when (selectedCategory) {
                MineNoCategory.PROFILE_COMPLETION -> {
                    // String.format uses the default locale, so the separator follows it; 72.46
                    // shows as "72.5 kg". A missing weight shows "-", and tapping passes 0.0 for
                    // it, with true as the second argument.
                    Text(stringResource(R.string.pura_weight) + ": " + (user?.weightKg?.let { "%.1f kg".format(it) } ?: "-"),
                        modifier = Modifier.clickable { onEditWeightClick(user?.weightKg ?: 0.0, true) }.padding(vertical = 8.dp))
                    // The height is rounded to whole centimetres: 175.6 shows as "176 cm".
                    Text(stringResource(R.string.pura_height) + ": " + (user?.heightCm?.let { "%.0f cm".format(it) } ?: "-"),
                        modifier = Modifier.clickable { onEditHeightClick(user?.heightCm ?: 0.0, true) }.padding(vertical = 8.dp))
                    // Next depends on data.isProfileCompleted rather than on the step list's
                    // completed flags.
                    if (data.isProfileCompleted) {
                        Button(onClick = { onStepDone(MineNoCategory.PROFILE_COMPLETION) }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.pura_next))
                        }
                    }
                }
                MineNoCategory.BLOOD_REPORT -> {
                    Text(stringResource(R.string.pura_upload_blood_work_body), modifier = Modifier.padding(vertical = 8.dp))
                    // A null uploadState, meaning nothing uploaded yet, shows nothing between the
                    // text and the button.
                    when (uploadState) {
                        LoadState.Loading -> CircularProgressIndicator()
                        is LoadState.Failure -> app.fenvanor.ErrorTextVisibility(uploadState.exception.message)
                        is LoadState.Success -> Text(uploadState.data.documentLink.substringAfterLast('/'))
                        null -> {}
                    }
                    // Disabled only while Loading, so a new file can be picked after a failure or
                    // a finished upload.
                    Button(
                        onClick = {
                            launcher.launch(
                                Intent(Intent.ACTION_OPEN_DOCUMENT)
                                    .setType("application/pdf")
                                    .addCategory(Intent.CATEGORY_OPENABLE)
                            )
                        },
                        enabled = uploadState != LoadState.Loading,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(stringResource(R.string.pura_upload_cybevel))
                    }
                }
            }
            // all is true on an empty list, so with no steps the Calculate button shows at once.
            if (steps.all { it.completed }) {
                Spacer(Modifier.height(16.dp))
                Button(onClick = onCalculate, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.pura_calculate_pure_score))
                }
            }
        }
    }
}
