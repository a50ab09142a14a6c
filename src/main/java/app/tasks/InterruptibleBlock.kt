package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runInterruptible
import kotlin.coroutines.Continuation

/**
 * The body [TaskBuilders.runInContext] runs for a blocking [block]: the block runs on the
 * current thread and is interrupted if the task is cancelled ([runInterruptible]).
 * [completion] is the continuation slot of the compiled lambda form; callers pass null.
 */
class InterruptibleBlock<T>(
    private val block: () -> T,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<T>?,
) : suspend (CoroutineScope) -> T {

    override suspend fun invoke(scope: CoroutineScope): T = runInterruptible(block = block)
}
