package app.chartmodel

/** The x values of a chart, as far as its width is measured by them: the step between two. */
class ChartValues(val xStep: Float)
