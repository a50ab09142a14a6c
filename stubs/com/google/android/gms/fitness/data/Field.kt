// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads three fields of its data points.
package com.google.android.gms.fitness.data

/** A field of a data point: its name and its value format (1 int, 2 float). */
class Field private constructor(val name: String, val format: Int) {

    companion object {
        const val FORMAT_INT32 = 1
        const val FORMAT_FLOAT = 2

        /** Steps counted, an int. */
        @JvmField
        val FIELD_STEPS = Field("steps", FORMAT_INT32)

        /** Calories burnt, a float. */
        @JvmField
        val FIELD_CALORIES = Field("calories", FORMAT_FLOAT)

        /** The kind of a sleep segment, an int (1 = awake). */
        @JvmField
        val FIELD_SLEEP_SEGMENT_TYPE = Field("sleep_segment_type", FORMAT_INT32)
    }

    override fun toString(): String = name
}
