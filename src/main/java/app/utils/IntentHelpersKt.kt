/*
 * Context extensions that hand work to other apps or to system services: a dial screen, a
 * DownloadManager download of a PDF, and a WhatsApp chat link. None of them returns a result. The
 * dial and WhatsApp helpers start activities, and downloadPdf queues a request that the system
 * service runs on its own.
 */
package app.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.util.HashMap

fun Context.dialNumber(phoneNumber:String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        // The number goes into the tel: URI exactly as it was given.
        data = Uri.parse("tel:$phoneNumber")
    }
    // With no dialer installed startActivity throws ActivityNotFoundException, which is
    // caught here.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.d("Dial", "No dialer available")
    }
}

fun Context.downloadPdf(
    documentLink: String,
    headers : HashMap<String,String>
) {
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val uri = Uri.parse(documentLink)
    val request = DownloadManager.Request(uri)

    // Every entry becomes a request header. Only the key is logged.
    headers.forEach { h ->
        Log.d("Download", "Header ${h.key}")
        request.addRequestHeader(h.key, h.value)
    }

    request.setTitle(null)
    request.setDescription(null)
    request.setMimeType("application/pdf")
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

    val fileName = uri.lastPathSegment ?: documentLink.substringAfterLast('/')
    // The file lands in Downloads/HealthApp/Blood Reports/ under that name.
    request.setDestinationInExternalPublicDir(
        Environment.DIRECTORY_DOWNLOADS,
        "HealthApp/Blood Reports/" + fileName)

    Log.d("Download", "Downloading $fileName")
    Log.d("Download", "URL $documentLink")

    // The id returned by enqueue is not kept, and the download continues after this method
    // returns.
    downloadManager.enqueue(request)
}

fun Context.openWhatsApp() {
    val alternateUrl = ""
    val phoneNumber = "+971500000000"
    val builder = StringBuilder("https://api.whatsapp.com/send")

    builder.append("?phone=$phoneNumber")

    if (!alternateUrl.isBlank()) {
        builder.append("&text=$alternateUrl")
    }

    val uri = Uri.parse(builder.toString())

    try{
        // This call is used only as an installed check. It throws NameNotFoundException when
        // WhatsApp is absent, which jumps to the catch.
        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = uri
            setPackage("com.whatsapp")
        }

        startActivity(Intent.createChooser(intent, "WhatsApp"))
    } catch (e:PackageManager.NameNotFoundException) {
        // The fallback opens the same https link with any app that handles ACTION_VIEW. This call
        // is not inside a try.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
