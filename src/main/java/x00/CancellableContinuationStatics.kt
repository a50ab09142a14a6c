package x00

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The statics of kotlinx.coroutines' CancellableContinuationImpl that the shrunk code reads as
 * `l_2.A` and `l_2.z`: the library's own updaters of its state and decision fields, which it keeps
 * private.
 */
object CancellableContinuationStatics {
    private val owner: Class<*> = Class.forName("kotlinx.coroutines.CancellableContinuationImpl")

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val A: AtomicReferenceFieldUpdater<Any, Any?> =
        owner.getDeclaredField("_state\$volatile\$FU").apply { isAccessible = true }.get(null)
            as AtomicReferenceFieldUpdater<Any, Any?>

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val z: AtomicIntegerFieldUpdater<Any> =
        owner.getDeclaredField("_decisionAndIndex\$volatile\$FU").apply { isAccessible = true }.get(null)
            as AtomicIntegerFieldUpdater<Any>
}
