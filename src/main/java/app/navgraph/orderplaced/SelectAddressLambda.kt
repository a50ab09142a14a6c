/*
 * Stores the chosen address in the current entry's saved state and then opens the address-map
 * route. The order matters, because after navigate the current entry is the map screen.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController
import app.model2.Address
import routing.buildTemplateUrl

class SelectAddressLambda(private val navigator: NavController) :
    Function1<Address, Unit> {
    override fun invoke(address: Address) {
        navigator.currentBackStackEntry?.savedStateHandle?.set(
            AppDestination.AddressMap.AddressMapArgument.AddressObject.key, address
        )
        navigator.navigate(buildTemplateUrl(AppDestination.AddressMap))
    }
}
