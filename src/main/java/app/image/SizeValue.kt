package app.image

/** One side of an [ImageSize]: an exact pixel count, or unbounded. */
sealed class SizeValue {

    /** [value] pixels. */
    data class Exact(val value: Int) : SizeValue()

    /** No bound on this side. */
    object Unbounded : SizeValue()
}
