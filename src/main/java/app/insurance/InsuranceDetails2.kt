package app.insurance

/** A map from long keys to values, kept as two parallel arrays of which the first [size] are used. */
class InsuranceDetails2(
    @JvmField val size: Int,
    @JvmField val keys: LongArray,
    @JvmField val values: Array<Any?>,
)
