package app.state

import com.google.android.gms.maps.model.LatLng

/** What the map picker shows: the address text of the point under the pin, and that point. */
data class AddressMapUiState(
    val address: String = "",
    val latLng: LatLng = LatLng(0.0, 0.0),
)
