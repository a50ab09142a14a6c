package dateutil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates of the sick-leave filter: the request's yyyy-MM-dd text and a day's start. */
object DateUtils {
    /** Picked millis as the yyyy-MM-dd text the telehealth requests send. */
    fun formatDate(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(millis))

    /** The start (00:00) of the day holding [millis], in the device's zone. */
    fun toMillis(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
