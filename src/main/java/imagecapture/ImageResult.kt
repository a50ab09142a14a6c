package imagecapture

import android.graphics.Bitmap

/** The outcome of an [ImageHolder]'s capture: none yet, the captured bitmap, or why it failed. */
sealed class ImageResult {
    data object Initial : ImageResult()
    class Success(val bitmap: Bitmap) : ImageResult()
    class Error(val exception: Exception) : ImageResult()
}
