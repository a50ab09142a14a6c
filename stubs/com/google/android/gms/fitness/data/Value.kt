// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads it through the shrunk members u (the format), w (the float) and g() (the int).
package com.google.android.gms.fitness.data

/** A data point's value of one field. */
class Value(
    /** The format, as Field's FORMAT_*. */
    @JvmField val u: Int,
    /** The value as a float (format 2). */
    @JvmField val w: Float,
) {
    /** The value as an int (format 1). */
    fun g(): Int = w.toInt()

    companion object {
        @JvmStatic
        fun of(field: Field, number: Number): Value = Value(field.format, number.toFloat())
    }
}
