/*
 * Holds one chart point, a float value and its display name.
 */
package app.picker.ui

data class Graph(val value: Float, val valueName: String)
