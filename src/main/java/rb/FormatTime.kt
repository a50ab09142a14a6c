package rb

import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** A slot's date-time ("2026-12-17T09:00:00", with or without a zone) as its time, e.g. "9:00 AM". */
fun formatTime(slotDatetime: String): String {
    val time = runCatching { ZonedDateTime.parse(slotDatetime).toLocalDateTime() }.getOrNull()
        ?: runCatching { LocalDateTime.parse(slotDatetime) }.getOrNull()
        ?: return slotDatetime
    return time.format(DateTimeFormatter.ofPattern("h:mm a"))
}
