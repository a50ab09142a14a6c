package app.symemex

import java.io.InputStream

/**
 * Each result posted by SymeMexViewModel sets one field and leaves the other null.
 */
data class DownloadPdfResult(
    val success: InputStream? = null,
    val error: String? = null
)
