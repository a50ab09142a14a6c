package app.summary.model

/** One day's goal completion (an activity info per metric), under the name the metrics mapper uses. */
typealias ActivityInfoHolder = summary.model.GoalCompletionDetails
