/*
 * Click handler that calls the wrapped provider callback with CardType.WHOOP.
 */
package app.manual

import app.health2.CardType

internal class SelectWhoopAction(private val callback: (CardType) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(CardType.WHOOP)
    }
}
