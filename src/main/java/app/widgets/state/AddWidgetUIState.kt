/*
 * Add-widget screen state, defaulting to CardType.FITBIT and a null lastConnected.
 */
package app.widgets.state

import app.health2.CardType

data class AddWidgetUIState(
    val deviceConnected: CardType = CardType.FITBIT,
    val lastConnected: String? = null,
)
