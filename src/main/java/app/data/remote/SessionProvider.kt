/*
 * Supplies a list of ZonedDateTime values, and its return type admits only success.
 */
package app.data.remote

import app.persistent.PersistentList
import java.time.ZonedDateTime
import result.Result

fun interface SessionProvider {
    fun session(): Result.Success<PersistentList<ZonedDateTime>>
}
