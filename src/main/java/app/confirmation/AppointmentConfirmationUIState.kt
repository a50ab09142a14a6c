package app.confirmation

import app.model.Appointment2
import app.util2.AppUtils

/**
 * Immutable screen state, changed through copy(). The default appointment comes from
 * AppUtils.sampleAppointment(), which runs on every construction that omits it; copy()
 * passes the current appointment along, so that call does not run again.
 */
data class AppointmentConfirmationUIState(
    val specialityName : String = "",
    val specialityId: Long = 0L,
    val facilityId: Long = 0L,
    val facilityName: String ="string",
    val physicianId: Long = 0L,
    val physicianName: String = "",
    val physicianDisplayName: String = "",
    val isTeleconsultation: Boolean = false,
    val locationId: Int = 0,
    val locationName: String = "New",
    val physicianImage: String = "New",
    val appointmentType: String = "New",
    val appointmentNotes: String = "New",
    val reasonForVisit: String = "New",
    val successMessage: String = "New",
    val isShowSuccess: Boolean = false,
    val errorTitle: String? = "Error",
    val showAppointmentRequestDialog: Boolean= false,
    val selectedDateIndex: Int = 0,
    val slotTime: String ="",
    val slotHeaderId: Int = 0,
    val slotId: Long = 0L,
    val appointmentId: Long = 0,
    val isLoading: Boolean = false,
    val isShowError: Boolean = false,
    val errorMessage: String = "Error",
    val appointment: Appointment2 = AppUtils.sampleAppointment(),
    val insuranceName : String = "",
    val typeCode: Int = 0,
    val consultationFee: Long = 0L,
    val priceAmount: Long = 0L,
    val selectedPolicy: String = "",

    )
