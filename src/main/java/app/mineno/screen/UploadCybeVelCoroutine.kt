/*
 * Uploads a blood report file given by its path and, on success, marks the BLOOD_REPORT step
 * complete. Progress goes through errorState: Loading, then Failure or Success with the upload
 * result.
 */
package app.mineno.screen

import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import app.ui.model.MineNoCategory
import app.util4.CommonUtils
import java.io.File
import result.Result
import state.LoadState

internal class UploadCybeVelCoroutine(
    private val viewModel: MineNoViewModel,
    private val filePath: String,
) {
    internal suspend fun run() {
        viewModel.errorState.value = LoadState.Loading

        val duration = java.time.Duration.ofSeconds(2)
        CommonUtils.delayFor(
            duration = duration
        )

        // Creating a File only wraps the path. Nothing here checks that the file exists, so a
        // missing file is left to the repository call.
        val file = File(filePath)

        when (val result = viewModel.userRepository.healthDataRepo.uploadCybeVelReport(file)) {
            is Result.Error -> {
                viewModel.errorState.value = LoadState.Failure(result.exception)
            }
            is Result.Success -> {
                viewModel.errorState.value = LoadState.Success(result.value)
                // The step is marked done only on success; a failure leaves its status unchanged.
                viewModel.updateStepStatus(MineNoCategory.BLOOD_REPORT, true)
            }
        }
    }
}
