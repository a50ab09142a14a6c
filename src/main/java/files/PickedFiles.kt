package files

import android.content.Context
import android.net.Uri
import java.io.File

/** The largest file the reports screen uploads: 5 MB. */
private const val MAX_UPLOAD_BYTES = 5L * 1024 * 1024

/** Whether the picked file at [uri] is at most 5 MB (read through the content resolver). */
fun isFileSizeAllowed(context: Context, uri: Uri): Boolean {
    val input = context.contentResolver.openInputStream(uri) ?: return false
    input.use {
        var total = 0L
        val buffer = ByteArray(8192)
        while (true) {
            val read = it.read(buffer)
            if (read < 0) return true
            total += read
            if (total > MAX_UPLOAD_BYTES) return false
        }
    }
}

/**
 * A path the upload can read for the picked [uri]: a copy in the cache directory under the URI's
 * last segment without its extension (the upload names the file with ".pdf" added, as the blood
 * work's copy is named); null when the content can't be opened.
 */
fun getFilePath(context: Context, uri: Uri): String? {
    val input = context.contentResolver.openInputStream(uri) ?: return null
    val name = (uri.lastPathSegment ?: "report").substringAfterLast('/').substringBeforeLast('.')
    val target = File(File(context.cacheDir, "picked").apply { mkdirs() }, name)
    input.use { source -> target.outputStream().use { source.copyTo(it) } }
    return target.absolutePath
}
