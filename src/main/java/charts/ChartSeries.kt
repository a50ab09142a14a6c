package charts

/** One period's graph under the name the chart mappers use; one class with [app.domain.stats.PeriodGraph]. */
typealias ChartSeries = app.domain.stats.PeriodGraph
