/*
 * Holds an uploaded file's attachment, hos_spec_id and id as strings.
 */
package fileupload

data class FileUpload(
    val attachment: String,
    val hos_spec_id: String,
    val id: String
)
