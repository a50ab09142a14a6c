/*
 * Holds one chart bar: its date or label string and numeric value.
 */
package app.picker.ui

data class GraphPoint(
        val valueName: String,
        val value: Float
)
