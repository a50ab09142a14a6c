package ae.torvevik.vcp.ui.screen.appointment_booking.available_doctors

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.remote.SyncCallbacks
import app.data.remote.SyncSource

/// فئة AvailableDoctorsViewModel
class AvailableDoctorsViewModel(application: Application, val physicianRepo: SyncSource, val vcpStorageRepo: SyncCallbacks) : AndroidViewModel(application) {

}
