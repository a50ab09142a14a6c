package app.data.remote

import result.Result

/**
 * Declared as a fun interface, so a lambda returning Result.Success can implement it.
 */
fun interface SessionProvider {
    fun session(): Result.Success
}
