package units

/** An amount of energy as Health Connect reports it, in kilocalories. */
data class Energy(
    val kilocalories: Double
)
