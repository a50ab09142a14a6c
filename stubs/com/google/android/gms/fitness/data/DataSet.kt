// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads its points through the shrunk member w.
package com.google.android.gms.fitness.data

/** The data points of one data source. */
class DataSet(
    /** The points. */
    @JvmField val w: List<DataPoint>,
)
