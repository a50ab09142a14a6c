package app.chart

/** The reading and lifestyle tip of a blood marker chart point. */
typealias ChartValue = app.quatelio.BloodMarkerData
