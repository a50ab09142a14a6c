package app.measurement

/**
 * A measurement flag as the analytics holder serves it: [value] is what a flag supplier hands on.
 * [ALL] is the flag that turns every measurement feature on, the one the holder starts with.
 */
class MeasurementFlags(private val enabled: Boolean) {

    fun value(): Any? = enabled

    companion object {
        @JvmField
        val ALL = MeasurementFlags(true)
    }
}
