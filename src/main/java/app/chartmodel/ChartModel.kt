package app.chartmodel

/** What a chart shows: a placeholder while there is no data, or the data's x values. */
sealed class ChartModel {
    /** The first x value of the range, compared by identity. */
    abstract val rangeStart: Any?

    abstract val rangeEnd: Float

    /** The width of the x range in steps of [xValues]. */
    abstract fun measure(xValues: ChartValues): Float

    /** Shown while there is no data; it has no range. */
    class Placeholder : ChartModel() {
        override val rangeStart: Any? get() = null
        override val rangeEnd: Float get() = 0f
        override fun measure(xValues: ChartValues): Float = 0f
    }

    /** The chart of [xs], in order. */
    class Data(val xs: List<Float>) : ChartModel() {
        override val rangeStart: Any? get() = xs.firstOrNull()
        override val rangeEnd: Float get() = xs.lastOrNull() ?: 0f
        override fun measure(xValues: ChartValues): Float =
            (rangeEnd - (xs.firstOrNull() ?: 0f)) / xValues.xStep
    }
}
