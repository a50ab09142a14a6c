package app.dialog

/** What the month picker's list shows: the years of its range, or the months of the picked year. */
enum class DisplayMode { YEAR, MONTH }
