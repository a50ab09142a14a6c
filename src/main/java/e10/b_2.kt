package e10

/**
 * Shrunk name of kotlinx.coroutines.CoroutineDispatcher: ApiExceptionMapper takes the dispatcher
 * the repositories run their calls on (Dispatchers.IO, AppComponent id 15).
 */
typealias b_2 = kotlinx.coroutines.CoroutineDispatcher
