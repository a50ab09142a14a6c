/*
 * Gson-mapped upload reply; the JSON key "data" fills fileUploadData, beside msg and success.
 */
package fileupload

import com.google.gson.annotations.SerializedName


data class FileUploadResponse(
    @field:SerializedName("data")
    val fileUploadData: FileUpload,
    val msg: String,
    val success: Boolean
)
