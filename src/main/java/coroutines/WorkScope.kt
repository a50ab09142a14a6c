package coroutines

/** The coroutine scope a ViewModel's work runs in. */
typealias WorkScope = kotlinx.coroutines.CoroutineScope
