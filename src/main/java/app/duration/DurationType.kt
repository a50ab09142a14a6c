package app.duration

/** The graph span under the name the goal-completion selectors import it by; the same enum as [app.goal.DurationType]. */
typealias DurationType = app.goal.DurationType
