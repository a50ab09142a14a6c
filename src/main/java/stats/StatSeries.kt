package stats

/** One period's graph as the backend sends it, under the name the chart mappers use; one class with [widget.PeriodGraphDto]. */
typealias StatSeries = widget.PeriodGraphDto
