/*
 * Click handler that calls the wrapped provider callback with CardType.FITBIT.
 */
package app.manual

import app.health2.CardType

internal class SelectFitbitAction(private val callback: (CardType) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(CardType.FITBIT)
    }
}
