/*
 * Executor that runs each task synchronously on the calling thread.
 */
package coroutines

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) = runnable.run()
}
