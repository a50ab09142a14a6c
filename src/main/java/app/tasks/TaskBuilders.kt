package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** The coroutine builders the flow helpers call, handing on to kotlinx.coroutines. */
object TaskBuilders {

    /** Runs [block] in [context] and returns its result: [withContext]. */
    @JvmStatic
    suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
