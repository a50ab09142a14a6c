// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads it through the shrunk members u (the sessions) and v (their data sets).
package com.google.android.gms.fitness.result

import com.google.android.gms.fitness.data.Session

/** The result of a session read. */
class SessionReadResult(
    @JvmField val u: List<Session>,
    @JvmField val v: List<SessionDataSet>,
)
