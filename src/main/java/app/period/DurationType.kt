package app.period

/** The graph span under the name FlowHelper imports it by; the same enum as [app.goal.DurationType]. */
typealias DurationType = app.goal.DurationType
