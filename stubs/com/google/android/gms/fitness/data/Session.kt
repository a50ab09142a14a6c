// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads its times through the shrunk members u (start) and v (end), in milliseconds.
package com.google.android.gms.fitness.data

/** A span of activity, such as a night's sleep. */
data class Session(
    val name: String,
    /** Start time in milliseconds since the epoch. */
    @JvmField val u: Long,
    /** End time in milliseconds since the epoch. */
    @JvmField val v: Long,
)
