package stats

/** One graph point as the backend sends it, under the name the chart mappers use; one class with [widget.GraphItemDto]. */
typealias StatPoint = widget.GraphItemDto
