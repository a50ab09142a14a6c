/*
 * Holds the screen state for browsing doctors and booking an appointment: speciality, facility,
 * chosen physician and date, selected slot, dialog and message flags, search and name filters, and
 * the tele and in-person slot lists. Every field has a default, so the no-argument constructor
 * gives a usable starting state.
 */
package doctor.state

import app.model.Physician
import app.model4.Slot
import java.time.ZonedDateTime

/**
 * Each default instance reads ZonedDateTime.now() for selectedData and the slot zone, so two
 * default states built at different moments are not equal. The default slot is marked invalid
 * (isValidSlot = false).
 */
data class AvailableDoctorsUIState(
    val specialityName: String = "",
    val specialityId: Long = 0,
    val facilityId: Long = 0,
    val facilityName: String = "string",
    val isLoading: Boolean = false,
    val selectedData: ZonedDateTime = ZonedDateTime.now(),
    val physicianId: Long = 0,
    val physicianName: String = "",
    val physicianDisplayName: String = "",
    val physicianImage: String = "",
    val isTeleconsultation: Boolean = false,
    val selectedSlot: Slot = Slot(
        slotDatetime = "Test",
        slotHeaderId = 0,
        slotId = "Test",
        zone = ZonedDateTime.now(),
        isValidSlot = false
    ),
    val locationId: Int = 0,
    val locationName: String = "New",
    val appointmentType: String = "New",
    val appointmentNotes: String ="New",
    val reasonForVisit: String ="New",
    val errorMessage: String ="New",
    val successMessage: String ="New",
    val isShowError: Boolean = false,
    val isShowSuccess: Boolean = false,
    val errorTitle: String = "Error",
    val showAppointmentRequestDialog : Boolean = false,
    val selectedDateIndex : Int = 0,
    val showAlertDialog : Boolean = false,
    val alertMessage : String = "",
    val gender: String = "",
    val language: String = "",
    val isComingSoon: Boolean = false,
    val searchQuery: String = "",
    val isSearchActive: Boolean = false,
    val nameFilter: String = "",
    val isNameFilterActive: Boolean = false,
    val isPhysicianSelected: Boolean = false,
    val physician: Physician? = null,
    val isSearch: Boolean = false,
    val title: String = "",
    val teleSlotsExpanded: Boolean = false,
    val inPersonSlotsExpanded: Boolean = false,
    val onlineSlots: List<Slot> = emptyList(),
    val teleSlots: List<Slot> = emptyList(),
)
