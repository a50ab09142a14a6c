package app.result

import fileupload.FileUpload

/**
 * Outcome of an attachment upload, posted to SpecialityQuestionsViewModel.uploadState: the
 * uploaded file's data on success, or the error text.
 */
data class FileUploadResult(
    val attachmentResponse: FileUpload?,
    val error: String?,
)
