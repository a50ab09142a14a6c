// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads it through the shrunk members u (the session) and v (the data set).
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.Session

/** A data set recorded within a session. */
class SessionDataSet(
    @JvmField val u: Session,
    @JvmField val v: DataSet,
)
