package d10

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The static of kotlinx.coroutines' DispatchedContinuation that the shrunk code reads as `h_2.B`:
 * the library's own updater of its reusable-continuation field, which it keeps private.
 */
object DispatchedContinuationStatics {
    @JvmField
    val B: AtomicReferenceFieldUpdater<Any, Any?> = privateUpdater("_reusableCancellableContinuation\$volatile\$FU")

    @Suppress("UNCHECKED_CAST")
    private fun privateUpdater(name: String): AtomicReferenceFieldUpdater<Any, Any?> =
        Class.forName("kotlinx.coroutines.internal.DispatchedContinuation").getDeclaredField(name)
            .apply { isAccessible = true }.get(null) as AtomicReferenceFieldUpdater<Any, Any?>
}
