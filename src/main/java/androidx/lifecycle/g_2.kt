package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * The shrunk name of lifecycle's closeable coroutine scope (internal in lifecycle-viewmodel): a
 * scope over [coroutineContext] that is cancelled when it is closed, as a ViewModel closes it when
 * cleared.
 */
class g_2(override val coroutineContext: CoroutineContext) : CoroutineScope, AutoCloseable {

    override fun close() {
        coroutineContext.cancel()
    }
}
