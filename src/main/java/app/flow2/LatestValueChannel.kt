/*
 * Presents an unlimited, drop-oldest shared flow that replays one Int as a state flow; the
 * constructor value is emitted at creation, so a value always exists.
 */
package app.flow2

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

private class LatestValueChannel(value: Int) : SharedFlowImpl<Int>(
    replay = 1,
    extraBufferCapacity = Channel.UNLIMITED,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
), StateFlow<Int> {

    // last replayed element of the circular buffer
    override val value: Int
        get() = synchronized(this) {
            val array = buffer!!
            // The index reduces to head + bufferSize - 1, the newest slot, and masking wraps it
            // within the power-of-two array.
            array[(replayIndex + (head + bufferSize - replayIndex).toInt() - 1).toInt() and (array.size - 1)] as Int
        }

    init {
        tryEmit(value)
    }

}
