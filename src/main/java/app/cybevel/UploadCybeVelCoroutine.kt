/*
 * Uploads the cached PDF file, setting detailState to Loading, then to Failure or Success from the
 * repository result.
 */
package app.cybevel

import ae.torvevik.pura.ui.screen.blood_work.CybeVelViewModel
import state.LoadState
import result.Result
import java.io.File

internal suspend fun uploadCybeVel(model: CybeVelViewModel, filePath: String) {
    model.detailState.value = LoadState.Loading
    val file = File(filePath)
    when (val res = model.resultsRepo.healthDataRepo.uploadCybeVelReport(file)) {
        is Result.Error -> model.detailState.value = LoadState.Failure(res.exception)
        is Result.Success -> {
            model.detailState.value = LoadState.Success(res.value)
            // History is fetched again only after a successful upload; errors leave it untouched.
            model.getCybeVelHistory()
        }
        else -> {}
    }
}
