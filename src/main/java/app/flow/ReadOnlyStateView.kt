package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow

/**
 * A read-only view of [flow], so holders of the view cannot change the state. [job] is the
 * coroutine that feeds the state, if any; the view keeps it referenced.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyStateView<T>(
    flow: StateFlow<T>,
    @Suppress("unused") private val job: Job?,
) : StateFlow<T> by flow
