package app.chart

/** A blood marker's chart (summary entries and graph points), under the name the chart mapper uses. */
typealias ChartData = app.quatelio.BloodMarkerGraphData
