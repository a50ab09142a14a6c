package app.flow

import android.content.res.Resources

/**
 * A width measured in pixels as whole dp, for cards sized from a measured width
 * (CoordinatesWidthListener on the home's appointment row).
 */
fun Int.toWidth(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()
