package app.chart

/** Makes a new ChartState, for rememberSaveable's first composition. */
class ChartStateInit : () -> ChartState {
    override fun invoke(): ChartState = ChartState()

    companion object {
        @JvmField
        val INSTANCE = ChartStateInit()
    }
}
