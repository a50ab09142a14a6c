/*
 * Adds a "timezone" header holding the device's current UTC offset as a sign and hour, on either
 * an OkHttp header or request builder; both compute it the same way and add nothing if any step
 * throws.
 */
package app.timezone

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import okhttp3.Headers
import okhttp3.Request

fun Headers.Builder.addTimezoneHeader() {
    try {
        val formatter = DateTimeFormatter.ofPattern("ZZZZZ", Locale.getDefault())
        // Pattern ZZZZZ gives values like "+05:30", or "Z" at zero offset.
        val offset = ZonedDateTime.now().format(formatter)
        // Keep sign and hour digits only, e.g. "+04:00" -> "+4"
        val tzHeaderValue = offset.take(3)
            .replace(Regex("(?<!1)0"), "")
            .replace(":", "")
        // Minutes are dropped, so "+05:30" sends "+5"; "+10:00" keeps its 0 because the lookbehind
        // spares a 0 after 1.
        add("timezone", tzHeaderValue)
    } catch (ignored: Exception) {

    }
}

fun Request.Builder.addTimezoneHeaderToRequest() {
    try {
        val formatter = DateTimeFormatter.ofPattern("ZZZZZ", Locale.getDefault())
        val offset = ZonedDateTime.now().format(formatter)
        // Keep sign and hour digits only, e.g. "+04:00" -> "+4"
        val tzHeaderValue = offset.take(3)
            .replace(Regex("(?<!1)0"), "")
            .replace(":", "")
        addHeader("timezone", tzHeaderValue)
    } catch (ignored: Exception) {

    }
}
