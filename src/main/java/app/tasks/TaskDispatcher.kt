package app.tasks

/** Decides which thread a task runs on: coroutines' [kotlinx.coroutines.CoroutineDispatcher]. */
typealias TaskDispatcher = kotlinx.coroutines.CoroutineDispatcher
