package x00

/**
 * The shrunk host of kotlinx.coroutines' CancellableContinuationImpl statics: [u] is the `Active`
 * state a continuation starts in, which the library keeps package-private.
 */
object b_2 {
    @JvmField
    val u: Any = Class.forName("kotlinx.coroutines.Active").getDeclaredField("INSTANCE")
        .apply { isAccessible = true }.get(null)
}
