package model

/** The span the picker's bar chart labels its days for: a week or two by weekday, a month by day, half a year by month. */
enum class DurationType {
    LAST_7_DAYS,
    LAST_14_DAYS,
    THIS_MONTH,
    LAST_6_MONTHS,
}
