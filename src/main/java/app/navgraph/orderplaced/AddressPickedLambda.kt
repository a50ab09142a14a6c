/*
 * Handles a place picked on the map by opening the address-detail route, with the picked street
 * text and coordinates as query arguments, and carries along an existing Address when one was
 * given.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import app.model2.Address
import app.analytics.buildQueryUrl

class AddressPickedLambda(
    private val address: Address?,
    private val navigator: NavController
) :
    Function2<String, LatLng, Unit> {
    override fun invoke(
        googleAddress: String,
        latLng: LatLng
    ) {
        // A null address stores nothing. Otherwise it is set before navigate runs, so it lands on
        // the entry of the screen being left and not on the address-detail entry.
        address?.let {
            navigator.currentBackStackEntry?.savedStateHandle?.set(
                AppDestination.AddressDetail.AddressDetailArgument.AddressObject.key, it
            )
        }
        // Line breaks are replaced by markers before the address goes into the route
        val route = AppDestination.AddressDetail.buildQueryUrl(
            AppDestination.AddressDetail.AddressDetailArgument.GoogleStreetAddress to googleAddress.replace("\n", "newLineCoded")
                .replace("\r", "NewRowCoded"),
            AppDestination.AddressDetail.AddressDetailArgument.Lat to latLng.latitude.toString(),
            AppDestination.AddressDetail.AddressDetailArgument.Long to latLng.longitude.toString()
        )
        navigator.navigate(route)
    }
}
