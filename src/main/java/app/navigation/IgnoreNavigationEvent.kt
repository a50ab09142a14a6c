/*
 * Callback that accepts InsuranceDetails, discards it and performs no navigation.
 */
package app.navigation

import app.ui.model.InsuranceDetails

object IgnoreNavigationEvent : (InsuranceDetails) -> Unit {
    override fun invoke(it: InsuranceDetails) {
    }
}
