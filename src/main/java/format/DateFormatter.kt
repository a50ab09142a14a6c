package format

/** The date helper under the name the chart mappers use; one interface with [app.support.DateHelper]. */
typealias DateFormatter = app.support.DateHelper
