/*
 * Decodes an image-upload reply; the blobPath key is read into imageName and has no default, so it
 * is required.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.UploadImageResponse")
data class UploadImageResponse(
    @SerialName("blobPath")
    val imageName: String
)
