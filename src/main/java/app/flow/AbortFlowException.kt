package app.flow

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow

/**
 * Thrown by a collector that needs no more values; [owner] is that collector, so the code that
 * started the collection can tell its own early stop from an enclosing one.
 */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
