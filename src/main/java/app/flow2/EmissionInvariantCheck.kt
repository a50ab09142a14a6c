/*
 * Serves as a fold step over a coroutine context, comparing each element with the holder's element
 * under the same key. Matching elements add one to the count, a differing non-job element returns
 * Int.MIN_VALUE, and a job from another coroutine raises an error.
 */
package app.flow2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

internal class EmissionInvariantCheck(private val holder: AppointmentConfirmationDefaults<*>) : Function2<Int, CoroutineContext.Element, Int> {
    override operator fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val original = holder.context[key]
        return if (key === Job) {
            // The emitting job, looked up through scope coroutines, must be the collecting job
            original as Job?
            element as Job
            var collectedJob: Job? = element
            // Scope coroutines share their collector's job, so they are climbed past until the
            // holder's job or a non-scope job is reached.
            while (collectedJob != null && collectedJob !== original && collectedJob is ScopeCoroutine<*>) {
                collectedJob = collectedJob.parent
            }
            if (collectedJob !== original) {
                error(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $collectedJob, expected child of $original.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            } else if (original != null) {
                count + 1
            } else {
                // Neither context has a job, so nothing is counted.
                count
            }
        } else {
            // Int.MIN_VALUE keeps the running total negative even after later elements add one
            // each.
            if (element !== original) Int.MIN_VALUE else count + 1
        }
    }
}
