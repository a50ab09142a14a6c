package app.ui.common

import android.content.Context

/** [showToast] called on the context, as most screens write it. */
fun Context.showToast(message: String, isLong: Boolean) = showToast(this, message, isLong)
