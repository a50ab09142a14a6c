package ae.torvevik.zennomex.ui.screen.address_map

import a.TimeUtils
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.location.LocationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import app.auth.SessionStore
import e1.SearchState
import kotlinx.coroutines.flow.MutableStateFlow
import m0.AddressRepository

class AddressMapViewModel(
    val app: Application,
    private val repo: AddressRepository,
    private val userRepository: SessionStore,
    private val placesProvider: LocationProvider,
    private val mapProvider: TimeUtils
) : AndroidViewModel(app) {


    val _searchState = MutableStateFlow(SearchState())

    val _selectedPlace = MutableStateFlow<Place?>(null)
    /**
     * Limits the data requested for a place to its name and coordinates.
     */
    val placeFields = listOf(Place.Field.NAME, Place.Field.LAT_LNG)
    val defaultLocation = LatLng(25.1894489, 55.2604404)


    /**
     * Places has to be initialized with the application context before any Places client is
     * created.
     */
    init {
        Places.initialize(app, "YOUR_PLACES_API_KEY")
    }

}
