package units

/** A length as Health Connect reports it: a [value] in its [unit]. */
data class Length(
    val value: Double,
    val unit: Type
) {
    /** The length in metres, whatever unit it was reported in. */
    val inMeters: Double
        get() = value * unit.metersPerUnit

    /** The units a length is reported in, each with its size in metres. */
    enum class Type(val metersPerUnit: Double) {
        METERS(1.0),
        KILOMETERS(1000.0)
    }
}
