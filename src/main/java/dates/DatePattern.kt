package dates

/** A date input pattern with day, month and year fields, such as "dd/MM/yyyy", and its [separator]. */
data class DatePattern(
    val pattern: String,
    val separator: Char,
)
