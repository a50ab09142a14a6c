package app.chart

/** One summary entry of a blood marker chart. */
typealias ChartEntry = app.quatelio.BloodMarkerSummaryGraph
