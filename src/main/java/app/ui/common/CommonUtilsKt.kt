/*
 * Provides stateless helpers for screens: date and timestamp formatting, copying a content URI
 * into the cache directory, dp-to-pixel conversion, Base64 encoding, image loading, and showing a
 * confirmation dialog or toast. The dialog takes a CancelCallback, and its positive button calls
 * onAction before dismissing. The functions share no state. Failures in parsing, formatting or
 * copying produce an empty string or null rather than an exception.
 */
package app.ui.common

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.DateFormat
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import ae.torvevik.pura.R
import ae.torvevik.pura.databinding.DialogLogoutBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Returns an empty string when the input does not match fromPattern or parsing yields null, so
 * callers cannot tell a bad input from an empty result.
 */
fun String.reformatDate(fromPattern: String, toPattern: String): String {
    var date = ""
    val fromFormat = SimpleDateFormat(fromPattern, Locale.getDefault())
    fromFormat.timeZone = TimeZone.getTimeZone("")
    try {
        val dateObj = fromFormat.parse(this)
        if (dateObj != null) {
            val toFormat = SimpleDateFormat(toPattern, Locale.getDefault())
            // Both formatters use the same zone, so the parsed wall-clock time carries over to the
            // output unshifted.
            toFormat.timeZone = TimeZone.getTimeZone("")
            date = toFormat.format(dateObj)
        }
    } catch (e: ParseException) {
        println("DateFormat Exception: " + e.message)
    }
    return date
}

fun copyUriToCache(
    context: Context,
    uri: Uri
): File? {
    // Returns null when the provider gives no cursor or the cursor has no rows; the file is named
    // after the provider's display name.
    val returnCursor = context.contentResolver.query(
        uri,
         arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
        null, null, null
    ) ?: return null
    /*
     * Get the column indexes of the data in the Cursor,
     * move to the first row in the Cursor and read the data.
     */
    val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
    if (!returnCursor.moveToFirst()) {
        returnCursor.close()
        return null
    }
    val name = returnCursor.getString(nameIndex)
    returnCursor.getLong(sizeIndex)

    returnCursor.close()
    val file = File(context.cacheDir, name)
    try {
        val baseDir = context.cacheDir.canonicalFile
        val target = file.canonicalFile
        // Rejects names that resolve to the cache directory itself or outside it; for example, a
        // display name of "../x" yields null before anything is written.
        if (target == baseDir || !target.toPath().startsWith(baseDir.toPath())) {
            return null
        }
        // Copies in 1 KB chunks; if openInputStream returns null, the file is still created empty
        // and returned.
        FileOutputStream(file).use { outputStream ->
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            var read: Int
            val buffers = ByteArray(1024)
            while (inputStream.read(buffers).also { read = it } != -1) {
                outputStream.write(buffers, 0, read)
            }
            inputStream.close()

        }
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
        return null
    }
    return file
}

fun Context.dpToPx(dp: Int): Int {
    val density = resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so
    // 28.
    return (dp * density + 0.5f).toInt()
}

fun String.base64Encode(): String {
    val bytes = this.toByteArray(Charset.forName("UTF-8"))
    // NO_WRAP keeps the output on one line with no trailing newline.
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}

fun formatTimestamp(timestamp: Long): String {
    // Create a Calendar object with the timestamp
    val calendar = Calendar.getInstance(Locale.getDefault()).apply {
        timeInMillis = timestamp
    }
    var formattedDate = ""

    try {
        // Define the format
        val format = "dd-MM-yyyy hh:mm:ss a"

        // Uses the device's default zone, a 12-hour clock with an AM/PM marker, and day-month-year
        // order.
        formattedDate = DateFormat.format(format, calendar).toString()


    } catch (e: Exception) {
        println("DateFormat Exception: " + e.message)
    }
    return formattedDate
}

fun AppCompatImageView.loadImage(url: String?) {
    val requestOptions = com.bumptech.glide.request.RequestOptions()
    requestOptions.placeholder(R.drawable.img_profile)

    val requestManager = com.bumptech.glide.Glide.with(context)
    // Sets the placeholder as a default on the request manager, so it also applies to later loads
    // through that manager.
    requestManager.applyDefaultRequestOptions(requestOptions)
    requestManager
        .load(url)
        .into(this)
}

fun showConfirmDialog(
    context: Context,
    message: String,
    positiveButtonText: String = "Ok",
    negativeButtonText: String = "Cancel",
    iconResId: Int = R.drawable.ic_close_red,
    onClickListener: CancelCallback? = null,
    cancelable: Boolean = true
) {
    val builder = AlertDialog.Builder(context)
    val binding: DialogLogoutBinding = DialogLogoutBinding.inflate(LayoutInflater.from(context))
    builder.setView(binding.root)
    binding.tvContent.text = message
    binding.btnYes.text = positiveButtonText
    binding.btnNo.text = negativeButtonText
    binding.ivClose.setImageResource(iconResId)
    binding.btnNo.visibility = View.GONE
    val dialog = builder.create()
    // Set cancelable property (default is true)
    dialog.setCancelable(cancelable)

    // Runs the callback before dismissing, so onAction sees the dialog still showing.
    binding.btnYes.setOnClickListener {
        onClickListener?.onAction()
        dialog.dismiss()
    }

    binding.btnNo.setOnClickListener {
        onClickListener?.cancel()
        dialog.dismiss()
    }
    dialog.show()
}

fun showToast(
    context: Context,
    message: String,
    isLong: Boolean
) {
    val toast = Toast.makeText(context, message, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    // The view may be null, and the safe calls then skip all styling and show the default toast.
    val toastView = toast.view
    toastView?.background?.setTintList(mg.b_2.b(android.R.color.black, context))
    val toastMessage = toastView?.findViewById<TextView>(android.R.id.message)
    toastMessage?.setTextColor(Color.WHITE)
    toast.show()
}
