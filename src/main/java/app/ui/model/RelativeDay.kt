package app.ui.model

/** Where a date lies against today: today, yesterday, before yesterday, or after today. */
enum class RelativeDay {
    TODAY,
    YESTERDAY,
    OLDER,
    FUTURE
}
