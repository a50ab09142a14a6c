package app.goal

/**
 * The span a goal-completion or activity graph covers. [apiValue] is the period name the backend's
 * graph endpoint takes; the order (day, week, month, year) is the one the graph labels rely on.
 */
enum class DurationType(val apiValue: String) {
    DAY("daily"),
    WEEK("weekly"),
    MONTH("monthly"),
    YEAR("yearly"),
}
