package g10

/* kotlinx.coroutines.sync under its shrunk name. */

typealias d_2 = kotlinx.coroutines.sync.Mutex
