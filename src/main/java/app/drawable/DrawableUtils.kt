/*
 * Holds a lazily created main-looper Handler and computes a drawable's intrinsic size, falling
 * back to f_2.c when either intrinsic dimension is negative.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import app.mapping.i2_2
import ge.f_2

internal object DrawableUtils {
    /**
     * NONE skips locking, so the first access must not race across threads.
     */
    val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}

internal fun getIntrinsicSize(drawable: Drawable): Long {
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        i2_2.c(
            drawable.intrinsicWidth.toFloat(),
            drawable.intrinsicHeight.toFloat()
        )
    } else {
        f_2.c
    }
}
