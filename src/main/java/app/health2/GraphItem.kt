package app.health2

/**
 * One point of a goal-completion graph: the day's value for one metric, the date it belongs to and
 * the label shown under it on the axis.
 */
data class GraphItem(
    val value: Float,
    val date: String,
    val label: String,
) {
    /** The axis label under the name the activity pages read it by. */
    val entityValueFormatted: String get() = label
}
