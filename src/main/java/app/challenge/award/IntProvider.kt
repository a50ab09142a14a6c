/*
 * Returns the Int captured at construction each time it is invoked.
 */
package app.challenge.award

class IntProvider(private val value: Int) : () -> Int {
    override fun invoke(): Int {
        return value
    }
}
