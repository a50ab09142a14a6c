// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads its result through the shrunk member u.
package com.google.android.gms.fitness.result

/** The answer to a session read. */
class SessionReadResponse(
    @JvmField val u: SessionReadResult,
)
