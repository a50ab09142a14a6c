package app.chart

/** One dated point of a blood marker chart. */
typealias ChartPoint = app.quatelio.BloodMarkerGraph
