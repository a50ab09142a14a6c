/*
 * Collects helpers for pairs of floats packed into one Long, for Compose restart groups and
 * saveable remembered values, and for coroutine timeouts and thread context. withTimeout and
 * withTimeoutOrNull wrap the caller's continuation in a TimeoutCoroutine and hand it to
 * setupTimeoutAndRun, which arms the timer and starts the block. lerpOffset reads through
 * PackedPoint but writes with packFloats, so both layouts must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import app.serial.descriptors.ClassBoundDescriptor
import app.serial.descriptors.SerialDescriptor
import app.serial.internal.DelegatingDescriptor
import chartable.CharTable
import com.google.android.gms.internal.measurement.na_2
import app.flow2.ContextContinuation
import geometry.PackedPoint
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.unboxState
import app.push.ValueSource
import app.push.ValueSourceHolder
import provider.ValueProvider
import shared.FloatMath
import shared.ThreadContexts

object ComposeUtils : ValueProvider, ValueSource {

    // First value in the high 32 bits, second value in the low 32 bits.
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        val v1 = val1.toRawBits().toLong()
        val v2 = val2.toRawBits().toLong()
        // toLong sign-extends, so without the mask a negative float would fill the high half with
        // ones: packFloats(1f, -1f) gives 0x3F800000BF800000 instead of 0xFFFFFFFFBF800000.
        return v1.shl(32) or (v2 and 0xffffffffL)
    }

    // Restartable call of the state holder's provider; skipped when no argument changed.
    @JvmStatic
    fun wrapComposable(content: LazyLayoutItemProvider, stateHolder: Any?, id: Int, parent: Any?, composer: Composer,
                       flags: Int,
    ) {
        val start = composer.startRestartGroup(1439843069)
        // Each argument owns a three-bit slot (masks 0xe, 0x70, 0x380, 0x1c00). An empty slot is
        // filled from composer.changed with 2, 16, 128 or 1024 if the argument is unchanged, and
        // double that if it changed.
        val changed = if ((flags and 0xe) == 0) flags or (if (start.changed(content)) 4 else 2) else flags
        val changed0 = if ((flags and 0x70) == 0) changed or (if (start.changed(stateHolder)) 32 else 16) else changed
        val changed1 = if ((flags and 0x380) == 0) changed0 or (if (start.changed(id)) 256 else 128) else changed0
        val dirty = if ((flags and 0x1c00) == 0) changed1 or (if (start.changed(parent)) 2048 else 1024) else changed1
        // Infix and and xor group left to right, so this test passes only when every unchanged bit
        // is set and the values 1, 8, 64, 512 and 4096 are clear. Example: flags 0 with nothing
        // changed gives 1170, so the group is skipped. If content changed, dirty is 1172, the test
        // gives 2, and the body runs.
        if ((dirty and 5851 xor 1170) == 0 && start.skipping) {
            start.skipToGroupEnd()
        } else {
            (stateHolder as yd.f_2).b(
                parent,
                xd.b_2.b(
                    start,
                    980966366,
                    ItemContent(id, content, parent)
                ),
                start,
                568
            )
        }

        // The restart scope gets the same arguments and the caller's original flags, not dirty.
        val r = start.endRestartGroup()
        if (r != null)
            r.updateScope(ItemScopeUpdate(content, stateHolder, id, parent, flags))

    }

    // Characters from '~' upward map to 0.
    @JvmStatic
    fun lookupByte(c1: Char): Byte =
        if (c1 < '~') CharTable.TABLE[c1.code] else 0

    /**
     * The test is i < 1, so zero fails too: requirePositive(0) throws with "but got 0".
     */
    @JvmStatic
    fun requirePositive(i: Int) {
        val status = i < 1
        if (status) {
            val message = "Expected positive parallelism level, but got $i"
            throw IllegalArgumentException(message.toString())
        }
    }

    /**
     * Follows original through any chain of DelegatingDescriptor wrappers; only a
     * ClassBoundDescriptor at the end gives a class.
     */
    @JvmStatic
    fun unwrapHandle(descriptor: SerialDescriptor): KClass<*>? =
        when (descriptor) {
            is ClassBoundDescriptor -> descriptor.boundClass
            is DelegatingDescriptor -> unwrapHandle(descriptor.original)
            else -> null
        }

    /**
     * y is read only after x passes, so an infinite x returns false at once.
     */
    @JvmStatic
    fun isFiniteSize(l: Long): Boolean {
        val c1 = PackedPoint.x(l)
        if (!c1.isInfinite() && !c1.isNaN()) {
            val c2 = PackedPoint.y(l)
            if (!c2.isInfinite() && !c2.isNaN()) {
                return true
            }
        }
        return false
    }

    /**
     * Compares all 64 bits, so this is bit equality with UNSPECIFIED, not a float comparison.
     */
    @JvmStatic
    fun isSpecifiedSize(l: Long): Boolean {
        return l != PackedPoint.UNSPECIFIED
    }

    @JvmStatic
    fun lerpOffset(l: Long, l1: Long, f1: Float): Long {
        return ComposeUtils.packFloats(
            FloatMath.lerp(
                PackedPoint.x(l),
                PackedPoint.x(l1),
                f1
            ), FloatMath.lerp(PackedPoint.y(l), PackedPoint.y(l1), f1)
        )
    }

    // Bit 2 of id selects the default saver, bit 4 a missing key.
    @JvmStatic
    fun rememberSaveable(
        keys: Array<Any?>,
        saverProvider: Saver<Any?, out Any>?,
        key: String?,
        init: () -> Any?,
        composer: Composer,
        id: Int,
    ): Any? {
        composer.startReplaceableGroup(441892779)
        val saverOrDefault = if ((id and 2) != 0) autoSaver<Any?>() else saverProvider
        val keyOrDefault = if ((id and 4) != 0) null else key
        // The hash is used only when the key is null or empty, and it is written in base 36: a
        // hash of 35 gives "z" and 36 gives "10".
        val compositeKey = composer.compoundKeyHash
        // an empty or missing key falls back to the composition position
        val finalKey = if (keyOrDefault.isNullOrEmpty()) compositeKey.toString(36) else keyOrDefault
        @Suppress("UNCHECKED_CAST")
        val saver = saverOrDefault as Saver<Any?, Any>
        val input = composer.consume(LocalSaveableStateRegistry)
        composer.startReplaceableGroup(-492369756)
        // The slot is filled only on first composition. It takes the registry entry under
        // finalKey, passed through saver.restore, or init() when nothing or null was restored.
        var node = composer.rememberedValue()
        if (node === Composer.Empty) {
            val restored = input?.consumeRestored(finalKey)?.let { saver.restore(it) }
            val initial = restored ?: init()
            node = yd.e_2(saver, input, finalKey, initial, keys)
            composer.updateRememberedValue(node)
        }
        composer.endReplaceableGroup()
        val holder = node as yd.e_2<*>
        // Each composition compares keys with holder.y element by element; a mismatch or a null
        // holder.x makes init() run again for the returned value.
        val stored = if (Arrays.equals(keys, holder.y)) holder.x else null
        val target = stored ?: init()
        composer.recordSideEffect(yd.d_2(holder, saver, input, finalKey, target, keys))
        composer.endReplaceableGroup()
        return target
    }

    // Schedules the timeout, then runs block undispatched inside the timeout coroutine.
    @JvmStatic
    fun setupTimeoutAndRun(
        coroutine: TimeoutCoroutine<Any?, Any?>,
        block: suspend CoroutineScope.() -> Any?
    ): Any? {
        // disposeOnCompletion releases the timer when the coroutine finishes, so a block that ends
        // early leaves nothing pending.
        val handle = coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
        coroutine.disposeOnCompletion(handle)
        // block runs undispatched on this thread until it first suspends; a throw is wrapped in
        // x00.v_2 and goes to makeCompletingOnce like a normal result.
        var result: Any? = try {
            block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
        } catch (e: Throwable) {
            x00.v_2(e, false)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        val state = coroutine.makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        // A final state of type x00.v_2 has its cause rethrown unless that cause is this
        // coroutine's own timeout. In that case a thrown block result is rethrown, and any other
        // result is returned.
        if (state is x00.v_2) {
            val cause = state.cause
            if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                throw cause
            }
            if (result is x00.v_2) {
                throw result.cause
            }
        } else {
            result = unboxState(state)
        }
        return result
    }

    // Runs block with the thread context of newContext installed, restoring it afterwards.
    @JvmStatic
    suspend fun invokeInContext(
        newContext: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: suspend (Any?) -> Any?,
    ): Any? = suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldState = ThreadContexts.update(newContext, countOrElement)
        val result = try {
            block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(uCont, newContext))
        } finally {
            ThreadContexts.restore(newContext, oldState)
        }
        result
    }

    @JvmStatic
    suspend fun withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> Any?): Any? {
        // A limit of zero or less throws at once, without running block.
        return when {
            timeMillis <= 0L -> throw TimeoutCancellationException("Timed out immediately", null)
            else -> suspendCoroutineUninterceptedOrReturn { uCont ->
                setupTimeoutAndRun(TimeoutCoroutine(timeMillis, uCont), block)
            }
        }
    }

    @JvmStatic
    suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> Any?): Any? {
        if (timeMillis <= 0L) return null
        // The coroutine is kept for the identity check below. A nested withTimeout(10) that
        // expires inside withTimeoutOrNull(1000) carries the inner coroutine, so its exception is
        // rethrown rather than turned into null.
        var coroutine: TimeoutCoroutine<Any?, Any?>? = null
        try {
            return suspendCoroutineUninterceptedOrReturn { uCont ->
                val timeoutCoroutine = TimeoutCoroutine(timeMillis, uCont)
                coroutine = timeoutCoroutine
                setupTimeoutAndRun(timeoutCoroutine, block)
            }
        } catch (e: TimeoutCancellationException) {
            // Return null iff it's our exception, otherwise propagate it upstream
            if (e.coroutine === coroutine) {
                return null
            }
            throw e
        }
    }

    override fun zza(): Any? {
        val items = ValueSourceHolder.ITEMS
        return na_2.v.zza().zza()
    }
}
