package app.nulls

/**
 * Stands for null where a value is kept untyped, so "null" can be told apart from "nothing yet".
 */
enum class NullMarker {
    NULL
}
