package app.navgraph.orderplaced

import androidx.navigation.NavController
import com.google.android.gms.maps.model.LatLng
import app.model2.Address
import routing.buildQueryUrl

class AddressPickedLambda(
    private val address: Address?,
    private val navigator: NavController
) :
    Function2<String, LatLng, Unit> {
    /**
     * "\n" is replaced before "\r", so "a\r\nb" becomes "aNewRowCodednewLineCodedb". Latitude and
     * longitude travel as their toString text, and the saved address is only attached when it is
     * not null.
     */
    override fun invoke(
        googleAddress: String,
        latLng: LatLng
    ) {
        address?.let {
            navigator.currentBackStackEntry?.savedStateHandle?.set(
                Destination.AddressDetailRoute.AddressDetailArgument.AddressObjectArgument.asKey, it
            )
        }
        // Line breaks are replaced by markers before the address goes into the route
        val route = Destination.AddressDetailRoute.buildQueryUrl(
            Destination.AddressDetailRoute.AddressDetailArgument.GoogleStreetAddressArgument to googleAddress.replace("\n", "newLineCoded")
                .replace("\r", "NewRowCoded"),
            Destination.AddressDetailRoute.AddressDetailArgument.LatArgument to latLng.latitude.toString(),
            Destination.AddressDetailRoute.AddressDetailArgument.LongArgument to latLng.longitude.toString()
        )
        navigator.navigate(route)
    }
}
