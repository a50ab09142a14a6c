/*
 * Runs a lock-free state machine on one volatile field, which is changed only through a shared
 * AtomicReferenceFieldUpdater in compare-and-set retry loops. tryResume forwards to register,
 * which appends each offered value to an immutable list kept as the state. c swaps any state
 * except the n_2.w marker for n_2.x. Once the state is n_2.w, n_2.x or a Cancelled instance,
 * register takes no more values.
 */
package app.coroutine.waiter

import app.flow.n_2
import d10.w_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import x00.i_2
import x00.q2_2

internal class SuspendWaiter<R> :
    i_2(),
    Awaiter<R>,
    q2_2 {

    /**
     * Only result code 1 counts as success, and the token is ignored.
     */
    override fun tryResume(value: R, token: Any?): Boolean = register(value) == 1

    override fun b(segment: w_2<*>, index: Int) {}

    // Moves to the cancelled state unless already completed.
    override fun c(cause: Throwable?) {
        while (true) {
            val current = stateUpdater.get(this)
            if (current === n_2.w) return
            // A failed compare-and-set means another thread changed the state after the read, so
            // the loop rereads and tries again.
            if (stateUpdater.compareAndSet(this, current, n_2.x)) return
        }
    }

    /**
     * Routes a cancellation callback to c, so both paths end in the same state.
     */
    override fun invoke(cause: Throwable?) {
        c(cause)
    }

    // Returns 1 once the value is stored, 2 when cancelled and 3 when already completed.
    fun register(value: Any?): Int {
        while (true) {
            val current = stateUpdater.get(this)

            // A CancellableContinuation state is transient, so spin until another thread replaces it.
            if (current is CancellableContinuation<*>) continue
            if (current == n_2.w || current is Cancelled) return 3
            if (current == n_2.x) return 2

            if (current == n_2.v) {
                // A new list is built on each append, so a list already published as the state is
                // never mutated. A lost race retries against the fresh state.
                if (stateUpdater.compareAndSet(this, current, listOf(value))) return 1
                continue
            }

            if (current is List<*>) {
                if (stateUpdater.compareAndSet(this, current, current + value)) return 1
                continue
            }

            error("Unexpected state: $current")
        }
    }

    @Volatile
    private var state: Any? = null

    companion object {
        /**
         * All instances share this updater, and it finds the private state field by its name.
         */
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SuspendWaiter::class.java,
            Any::class.java,
            "state"
        )
    }

    inner class Cancelled

    override val context: CoroutineContext?
        get() = null
}
