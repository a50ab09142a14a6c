package app.metrics

/** The Whoop data source the fetch coroutines are written against: [MetricsLoader]. */
typealias WhoopRepository = MetricsLoader
