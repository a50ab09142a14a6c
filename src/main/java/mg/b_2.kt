package mg

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** The shrunk name of androidx.core's ContextCompat, with the members the app calls. */
object b_2 {
    /** ContextCompat.checkSelfPermission. */
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    /** ContextCompat.getColorStateList of colour [id]. */
    @JvmStatic
    fun b(id: Int, context: Context): ColorStateList? = ContextCompat.getColorStateList(context, id)
}
