package melbevo.capture

import ae.torvevik.vcp.ui.screen.register_emirate_id.UploadMelbeVoViewModel
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.model5.CreatePatientRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

// The ID upload screen's calls on its view model that the view model itself lacks.

/** Keeps the patient request (JSON, from the health-care form) that the upload sends. */
fun UploadMelbeVoViewModel.setRequest(request: String) = uiState.update { it.copy(request = request) }

/** Ends the upload's progress ([isSuccess]) and shows [errorMessage]. */
fun UploadMelbeVoViewModel.updateError(isSuccess: Boolean, errorMessage: String) =
    uiState.update { it.copy(isSuccess = isSuccess, isError = true, errorMessage = errorMessage) }

/** Closes the error dialog. */
fun UploadMelbeVoViewModel.dismissError() = uiState.update { it.copy(isError = false, errorMessage = "") }

/** Keeps the picked PDF and its "name | size" line. */
fun UploadMelbeVoViewModel.updatePdfFile(uri: Uri, fileNameSize: String) =
    uiState.update { it.copy(pdfFile = uri, fileNameSize = fileNameSize) }

/** Drops the picked PDF and the file made of it. */
fun UploadMelbeVoViewModel.clearPdfFile() = uiState.update { it.copy(pdfFile = null, fileNameSize = null, file = null) }

/**
 * Creates the patient from the kept request with the kept file (CreatePatientUseCase); shows the
 * progress meanwhile and reports the outcome through the events.
 */
fun UploadMelbeVoViewModel.uploadEmiratesId() {
    val state = uiState.value
    val file = state.file ?: return
    val request = Json.decodeFromString(CreatePatientRequest.serializer(), state.request)
    uiState.update { it.copy(isSuccess = true) }
    viewModelScope.launch {
        events.send(uploadRepo(file, request))
    }
}
