/*
 * Wraps a fixed Int as a function that returns it on each call.
 */
package app.challenge.ui2

private class IntValueProvider(
    private val value: Int,
) : () -> Int {

    override fun invoke() = value
}
