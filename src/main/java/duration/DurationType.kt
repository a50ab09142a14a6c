package duration

/** The graph span under the name the activity and category pages import it by; the same enum as [app.goal.DurationType]. */
typealias DurationType = app.goal.DurationType
