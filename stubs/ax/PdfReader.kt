// Stand-in for the Compose PDF reader library (see c0_2.kt): the reader itself, `ax.b`.
@file:JvmName("PdfReader")

package ax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Shows the document of [state] page under page: fetches it (a raw resource, or the URL with its
 * headers), renders its pages with the platform's PdfRenderer, and on failure leaves the reason in
 * the state's `c`.
 */
@Composable
fun b(state: d0_2, modifier: Modifier) {
    val context = LocalContext.current
    LaunchedEffect(state) {
        if (state.pages.isEmpty() && state.c.value == null) {
            try {
                val pages = withContext(Dispatchers.IO) { render(fetch(context, state.resource)) }
                state.pages.addAll(pages.map { it.asImageBitmap() })
            } catch (e: Throwable) {
                state.c.value = e
            }
        }
    }
    LazyColumn(modifier = modifier) {
        items(state.pages) { page ->
            Image(bitmap = page, contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
    }
}

/** The document copied into a cache file. */
private fun fetch(context: Context, resource: c0_2): File {
    val file = File.createTempFile("pdf-reader", ".pdf", context.cacheDir)
    when (resource) {
        is c0_2.a_2 -> context.resources.openRawResource(resource.id).use { input -> file.outputStream().use { input.copyTo(it) } }
        is c0_2.d_2 -> {
            val request = Request.Builder().url(resource.url).apply { resource.headers.forEach { (name, value) -> header(name, value) } }.build()
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("The document could not be loaded (${response.code})")
                file.outputStream().use { response.body!!.byteStream().copyTo(it) }
            }
        }
    }
    return file
}

/** Each page drawn on white at twice its size in points. */
private fun render(file: File): List<Bitmap> =
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
        PdfRenderer(descriptor).use { renderer ->
            (0 until renderer.pageCount).map { index ->
                renderer.openPage(index).use { page ->
                    Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).also { bitmap ->
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    }
                }
            }
        }
    }
