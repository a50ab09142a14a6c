/*
 * Adapts a captured Int into a () -> Int that returns that value.
 */
package app.challenge.ui2

private class IntValueSupplier(
    private val value: Int,
) : () -> Int {

    override fun invoke() = value
}
