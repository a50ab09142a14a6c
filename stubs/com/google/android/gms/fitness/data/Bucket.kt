// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads its data sets through the shrunk member y.
package com.google.android.gms.fitness.data

/** The data of one time bucket of an aggregated read. */
class Bucket(
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    /** The data sets of the bucket. */
    @JvmField val y: List<DataSet>,
)
