package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat's colour lookup under the name the colour helpers use. */
object ContextColors {

    /** Reads a colour resource in the theme of a context. */
    object ColorLookup {

        @JvmStatic
        fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
    }
}
