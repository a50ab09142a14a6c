package fileupload

import zu.b_2

/**
 * Equality includes the nested upload as well as msg and success.
 */
data class FileUploadResponse(
    @field:b_2("data")
    val fileUploadData: FileUpload,
    val msg: String,
    val success: Boolean
)
