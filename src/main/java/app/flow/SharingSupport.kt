package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Shares one upstream collection into a state flow (`stateIn`). */
object SharingSupport {

    /** The flow to collect and the context to collect it in. */
    class Config<T>(val upstream: Flow<T>, val context: CoroutineContext)

    @JvmStatic
    fun <T> configure(upstream: Flow<T>): Config<T> = Config(upstream, EmptyCoroutineContext)

    /**
     * Starts the coroutine in [scope] that collects [upstream] into [state] as [started] says:
     * at once, on the first subscriber, or while subscribers are there; a stop that resets the
     * state sets it back to [initialValue].
     */
    @JvmStatic
    fun <T> launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        upstream: Flow<T>,
        state: MutableStateFlow<T>,
        started: SharingStarted,
        initialValue: T,
    ): Job {
        // Eagerly starts dispatched; the others start undispatched so they subscribe at once.
        val start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
        return scope.launch(context, start) {
            when {
                started === SharingStarted.Eagerly -> upstream.collect(state)
                started === SharingStarted.Lazily -> {
                    state.subscriptionCount.first { it > 0 }
                    upstream.collect(state)
                }
                else -> started.command(state.subscriptionCount)
                    .distinctUntilChanged()
                    .collectLatest {
                        when (it) {
                            SharingCommand.START -> upstream.collect(state)
                            SharingCommand.STOP -> Unit
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.tryEmit(initialValue)
                        }
                    }
            }
        }
    }
}
