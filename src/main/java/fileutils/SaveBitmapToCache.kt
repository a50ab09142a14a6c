package fileutils

import android.content.Context
import android.graphics.Bitmap
import app.utils.saveBitmapToCache
import java.io.File

/** Saves [bitmap] as a JPEG in the cache directory and gives the file (app.utils' saveBitmapToCache, called with the context first). */
fun saveBitmapToCache(context: Context, bitmap: Bitmap?): File? = context.saveBitmapToCache(bitmap)
