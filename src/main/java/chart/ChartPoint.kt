package chart

/** One point of a period graph under the name the chart mappers use; one class with [app.health2.GraphItem]. */
typealias ChartPoint = app.health2.GraphItem
