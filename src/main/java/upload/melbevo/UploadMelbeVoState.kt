/*
 * Immutable screen state for an upload flow, holding loading, error and success flags, the
 * selected photo type, and optional front, back and PDF file URIs.
 */
package upload.melbevo

import android.net.Uri
import photo.PhotoType
import java.io.File

/**
 * Defaults describe an idle screen with no files chosen and FRONT_ID selected; as a data class,
 * changes are made through copy, which yields a new instance.
 */
data class UploadMelbeVoState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val isSuccess: Boolean = false,
    val photoType: PhotoType = PhotoType.FRONT_ID,
    val isShowOption: Boolean = false,
    val file: File? = null,
    val request :String = "",
    val frontMelbeVo : Uri ?=null,
    val backMelbeVo :Uri? = null,
    val pdfFile :Uri? = null,
    val fileNameSize:String? = null
)
