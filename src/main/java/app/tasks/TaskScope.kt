package app.tasks

/** The scope tasks are started in: coroutines' [kotlinx.coroutines.CoroutineScope]. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
