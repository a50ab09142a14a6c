package app.challenge

/** The graph span under the name the challenge graph's labels use; one enum with [app.goal.DurationType]. */
typealias DurationType = app.goal.DurationType
