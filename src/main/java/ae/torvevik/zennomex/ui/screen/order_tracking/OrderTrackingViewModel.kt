package ae.torvevik.zennomex.ui.screen.order_tracking

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationProvider
import app.ordertracking.requestLocationUpdate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import m0.OrderRepository
import p1.TrackingState

class OrderTrackingViewModel(
    application: Application,
    val userRepository: LocationProvider,
    val orderRepository: OrderRepository
) : AndroidViewModel(application) {

    val trackingState = MutableStateFlow(TrackingState())

    init {
        viewModelScope.launch {
            // Asks the location client for updates first, so the collection below gets them.
            requestLocationUpdate()
            // Runs until the location flow completes or viewModelScope is cancelled when the
            // ViewModel is cleared.
            userRepository.getLocationUpdates().collect { location ->
            }
        }
    }

    /** The location updates end with the screen. */
    override fun onCleared() {
        userRepository.removeLocationUpdate()
    }
}
