/*
 * Builds fifteen ZonedDateTime values, element i being the current time plus i days (0 is now, 14
 * is two weeks on), always returned as Result.Success.
 */
package app.repository2

import app.data.remote.SessionProvider
import app.mapping.toPersistentList
import app.persistent.PersistentList
import result.Result
import java.time.ZonedDateTime

class NextFifteenDaysProvider:SessionProvider{
    override fun session(): Result.Success<PersistentList<ZonedDateTime>> {
        val localDate = List(15) {
            ZonedDateTime.now().plusDays(it.toLong())
        }.toPersistentList()

        return Result.Success(localDate.toPersistentList())
    }
}
