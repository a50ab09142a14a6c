package app.coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * The Job of the application-wide scope: a supervisor, so one failed child leaves the others
 * running.
 */
object JobFactory {
    @JvmStatic
    fun create(): Job = SupervisorJob()
}
