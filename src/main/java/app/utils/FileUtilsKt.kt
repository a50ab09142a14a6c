/*
 * Extension helpers that stage user content as files in the app cache directory and then check
 * those files. saveBitmapToCache compresses a bitmap to a JPEG, and copyUriToCache copies a
 * content Uri's stream to a file. Both name their file after the current milliseconds and return
 * null when the write fails. isFileSizeWithinLimit and isPdfFile check a picked file before it is
 * used.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

fun Context.saveBitmapToCache(
    bitmap: Bitmap?
): File? {
    // Two calls in the same millisecond produce the same path, so the second call overwrites the
    // first file.
    val path = cacheDir.toString() + File.separator + System.currentTimeMillis() + ".jpeg"
    val file = File(path)
    return try {
        val fileOutputStream = FileOutputStream(file)
        // With a null bitmap nothing is written, but the empty file is still returned.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        file
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun Context.copyUriToCache(uri: Uri?): String? {
    if (uri == null) return null


    return contentResolver?.let { resolver ->
            val takeFlags: Int = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // This call comes before the try block, so an exception thrown here is not caught
            // below.
            resolver.takePersistableUriPermission(uri, takeFlags)

            val path = cacheDir.toString() + File.separator + System.currentTimeMillis()
            val file = File(path)

            try {
                FileOutputStream(file).use { output ->
                    resolver.openInputStream(uri)?.use { input ->
                        input.copyTo(output, bufferSize = 1024)
                    }
                }
            } catch (exception: Exception) {
                return null
            }

            return file.absolutePath
        } ?: kotlin.run {
        null
    }
}

fun Context.isFileSizeWithinLimit(uri: Uri): Boolean {
    val fileDescriptor = contentResolver.openFileDescriptor(uri, "r")
    return fileDescriptor!!.use {
        // The size is read through the descriptor's channel, and the bound is inclusive: exactly
        // 5242880 bytes passes, and 5242881 fails.
        FileInputStream(it.fileDescriptor).use { inputStream ->
            val fileSize = inputStream.channel.size()
            // 5 MB
            fileSize <= 5242880L
        }
    }
}

fun File.isPdfFile(): Boolean {
    // File.extension is the text after the last dot, or empty when there is no dot. Locale.ROOT
    // makes "PDF" match on every device locale.
    val extension = extension.lowercase(Locale.ROOT)
    return extension =="pdf"
}
