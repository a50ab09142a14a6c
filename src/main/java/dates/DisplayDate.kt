package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [millis] as the day the reports screen shows, e.g. "16 Dec 2026". */
fun formatDisplayDate(millis: Long): String = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(millis))
