/*
 * Serializable result of a report upload, giving the stored file's name, type and download link.
 */
package ae.torvevik.networking.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ReportUploadResponse(
    val fileName: String,
    val fileType: String,
    val downloadHref: String
)
