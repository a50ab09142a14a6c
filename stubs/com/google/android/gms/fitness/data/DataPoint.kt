// Stand-in for Google Fit (com.google.android.gms:play-services-fitness), which is not served (see
// ../shared/deps.md §2). The app reads it through the shrunk members w (the start, in nanoseconds), v (the end, in
// nanoseconds) and g(field) (the value of a field).
package com.google.android.gms.fitness.data

/** One reading over a time span: values by field. */
class DataPoint(
    private val values: Map<Field, Value>,
    /** Start time in nanoseconds since the epoch. */
    @JvmField val w: Long,
    /** End time in nanoseconds since the epoch. */
    @JvmField val v: Long,
) {
    /** The value of [field]; a point without it reads 0 in the field's format. */
    fun g(field: Field): Value = values[field] ?: Value(field.format, 0f)
}
