package ae.torvevik.zennomex.ui.screen.address_map

import a.TimeUtils
import android.app.Application
import android.location.Geocoder
import android.location.Location
import androidx.lifecycle.viewModelScope
import app.state.AddressMapUiState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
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
    val placeFields = listOf(Place.Field.DISPLAY_NAME, Place.Field.LOCATION)
    val defaultLocation = LatLng(25.1894489, 55.2604404)


    /**
     * Places has to be initialized with the application context before any Places client is
     * created.
     */
    init {
        Places.initializeWithNewPlacesApiEnabled(app, "YOUR_PLACES_API_KEY")
    }

    /** Where the device is, once [fetchCurrentLocation] has found it. */
    val currentLocation = MutableStateFlow<Location?>(null)

    /** The point under the map's pin and its address text. */
    val uiState = MutableStateFlow(AddressMapUiState())

    /** Starts the device's location updates. */
    fun initialize() {
        placesProvider.requestLocationUpdate()
    }

    /** The location updates end with the screen. */
    override fun onCleared() {
        placesProvider.removeLocationUpdate()
    }

    /** Asks the location client where the device is. */
    suspend fun fetchCurrentLocation() {
        currentLocation.value = placesProvider.currentLocation()
    }

    /**
     * The map stopped on [latLng]: its address (the geocoder's first line, else the coordinates)
     * becomes the picked place. The same point is looked up once.
     */
    fun onCameraIdle(latLng: LatLng) {
        if (uiState.value.latLng == latLng) return
        uiState.value = AddressMapUiState(address = uiState.value.address, latLng = latLng)
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("DEPRECATION")
            val found = runCatching { Geocoder(app).getFromLocation(latLng.latitude, latLng.longitude, 1) }
                .getOrNull()?.firstOrNull()?.getAddressLine(0)
            val address = found ?: "%.5f, %.5f".format(Locale.US, latLng.latitude, latLng.longitude)
            uiState.update { if (it.latLng == latLng) it.copy(address = address) else it }
        }
    }
}
