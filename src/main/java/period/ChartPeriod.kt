package period

/** The span a graph covers, under the name the chart mappers use; one enum with [app.goal.DurationType]. */
typealias ChartPeriod = app.goal.DurationType
