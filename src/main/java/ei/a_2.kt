package ei

/** Shrunk name of the Health Connect time range filter: the app's own [filter.TimeRangeFilter]. */
typealias a_2 = filter.TimeRangeFilter
