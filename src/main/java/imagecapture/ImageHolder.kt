package imagecapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Rect

/**
 * Takes a bitmap of what an [ImageCaptureBox] shows: [capture] asks for one, the box draws its part
 * of the window into a bitmap, which lands in [imageUri] with [resultFlow] set to
 * [ImageResult.Success] (or [ImageResult.Error] when nothing could be drawn).
 */
class ImageHolder {
    val resultFlow: MutableState<ImageResult> = mutableStateOf(ImageResult.Initial)
    val imageUri: MutableState<Bitmap?> = mutableStateOf(null)

    internal val requests = mutableIntStateOf(0)
    internal var bounds: Rect? = null

    /** Asks the box for a bitmap of its content. */
    fun capture() {
        requests.intValue++
    }

    /** Draws [view] and keeps the box's part of it. */
    internal fun take(view: View) {
        try {
            val area = bounds ?: throw IllegalStateException("The capture box is not laid out")
            val origin = IntArray(2).also { view.getLocationInWindow(it) }
            val left = (area.left.toInt() - origin[0]).coerceIn(0, view.width - 1)
            val top = (area.top.toInt() - origin[1]).coerceIn(0, view.height - 1)
            val width = area.width.toInt().coerceIn(1, view.width - left)
            val height = area.height.toInt().coerceIn(1, view.height - top)
            val whole = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(whole))
            val image = Bitmap.createBitmap(whole, left, top, width, height)
            imageUri.value = image
            resultFlow.value = ImageResult.Success(image)
        } catch (e: Exception) {
            resultFlow.value = ImageResult.Error(e)
        }
    }
}

/** An [ImageHolder] kept across recompositions. */
@Composable
fun rememberImageHolder(): ImageHolder = remember { ImageHolder() }
