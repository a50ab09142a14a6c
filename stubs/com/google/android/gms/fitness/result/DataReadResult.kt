// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads its buckets through the shrunk member w.
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Bucket

/** The result of an aggregated history read. */
class DataReadResult(
    /** The time buckets, oldest first. */
    @JvmField val w: List<Bucket>,
)
