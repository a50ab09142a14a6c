package app.series

/** One day of a snapshot graph: the goal completion of that date. */
typealias SeriesPoint = app.goal.GoalCompletionResult
