package dates

import dateutil.DateUtils

/** The two forms of a picked date: the API's (yyyy-MM-dd) and the one shown (dd MMM yyyy). */
object DateFormatter {
    fun toApiDate(millis: Long): String = DateUtils.formatDate(millis)

    fun toDisplayDate(millis: Long): String = formatDisplayDate(millis)
}
