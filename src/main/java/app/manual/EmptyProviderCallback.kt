/*
 * Default onProviderSelected for ProviderSelectionContent; it ignores whichever CardType it
 * receives.
 */
package app.manual

import app.health2.CardType

internal object EmptyProviderCallback : (CardType) -> Unit {
    override fun invoke(type: CardType) {}
}
