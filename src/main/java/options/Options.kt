package options

import kotlinx.coroutines.sync.Mutex

/** A new coroutine lock, held from the start when [locked] is true. */
fun Options(locked: Boolean): Mutex = Mutex(locked)
