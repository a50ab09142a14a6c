/*
 * Binds one Challenge to a callback, giving a no-argument action that passes it.
 */
package app.challenge.ui

import challenge.Challenge

internal class InvokeCallbackWithValue(
    private val callback: (Challenge) -> Unit,
    private val value: Challenge,
) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
