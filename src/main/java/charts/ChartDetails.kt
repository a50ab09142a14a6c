package charts

/** A widget's activity with its three period graphs, under the name the chart mappers use; one class with [app.domain.stats.WidgetActivityInfo]. */
typealias ChartDetails = app.domain.stats.WidgetActivityInfo
