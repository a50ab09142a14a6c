/*
 * Wraps a QueueStore: enqueue hands all three arguments to it, and isEmpty reports a size of zero.
 */
package app.queue

import androidx.compose.runtime.Applier
import pd.r2_2
import pd.s_2

class RequestQueue {
    private val queue = QueueStore()

    fun enqueue(apply: Applier<*>, request: r2_2, listener: s_2.a_2) {
        queue.add(apply, request, listener)
    }

    fun isEmpty(): Boolean {
        return queue.size == 0
    }
}
