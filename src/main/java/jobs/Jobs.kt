package jobs

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** Job factories under the name the scope helpers use. */
object Jobs {

    /** A job whose children fail on their own, without cancelling it or each other. */
    @JvmStatic
    fun supervisorJob(): CompletableJob = SupervisorJob()
}
