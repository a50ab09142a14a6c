// Stand-in for Google Fit's Field constants under their shrunk name (bq.c_2 is
// com.google.android.gms.fitness.data.Field), over the Google Fit stand-in; play-services-fitness
// is not served (see ../shared/deps.md §2).
package bq

import com.google.android.gms.fitness.data.Field

/** The fields the app reads: N calories (float), y the sleep segment type, z steps. */
object c_2 {
    @JvmField
    val N: Field = Field.FIELD_CALORIES

    @JvmField
    val y: Field = Field.FIELD_SLEEP_SEGMENT_TYPE

    @JvmField
    val z: Field = Field.FIELD_STEPS
}
