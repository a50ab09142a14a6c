package stats

/** A widget's activity as the backend sends it, under the name the chart mappers use; one class with [widget.WidgetActivityResponse]. */
typealias StatsReport = widget.WidgetActivityResponse
