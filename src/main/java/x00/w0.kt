package x00

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Dispatchers: [b] is the IO dispatcher that uploads run on. */
object w0 {
    @JvmStatic
    val b: CoroutineDispatcher
        get() = Dispatchers.IO
}
