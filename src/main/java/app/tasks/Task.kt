package app.tasks

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * A running task is a coroutines [Job]; this holds the context key it is found under, so
 * `context[Task.Key]` is the job a context carries (null for none).
 */
object Task {
    @JvmField
    val Key: CoroutineContext.Key<Job> = Job
}
