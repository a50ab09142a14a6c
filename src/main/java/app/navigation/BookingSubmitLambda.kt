/*
 * Slot-selection callback that sends a booking to AppRoute.AppointmentConfirmation as one query
 * URL. The speciality id and name are fixed when the callback is built, while the slot, physician
 * and facility details arrive with each call.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl
import app.model4.Slot
import java.time.format.DateTimeFormatter

class BookingSubmitLambda(
    private val navigator: NavController,
    private val specialityId: Long,
    private val specialityName: String,
) : Function8<Slot, Long, String, String, Boolean, Long, String, String, Unit> {
    /**
     * Function8 arguments are positional, so callers must pass them in this exact order. flag is
     * sent as IsTeleconsultation and fName as FacilityName. Swapping two String or two Long
     * parameters would still compile but would put values under the wrong keys.
     */
    override fun invoke(
        slot: Slot,
        physicianId: Long,
        physicianName: String,
        physicianDisplayName: String,
        flag: Boolean,
        facilityId: Long,
        fName: String,
        physicianImage: String,
    ) {
        // Slot id and header id are read straight from the slot; only its zone is turned into
        // text, as zero-padded day, month, hour and minute on a 24-hour clock.
        navigator.navigate(
            buildQueryUrl(
                AppRoute.AppointmentConfirmation,
                AppRoute.AppointmentConfirmation.ConfirmationKey.PhysicianName to physicianName,
                AppRoute.AppointmentConfirmation.ConfirmationKey.PhysicianDisplayName to physicianDisplayName,
                AppRoute.AppointmentConfirmation.ConfirmationKey.PhysicianId to physicianId,
                AppRoute.AppointmentConfirmation.ConfirmationKey.IsTeleconsultation to flag,
                AppRoute.AppointmentConfirmation.ConfirmationKey.SpecialityId to specialityId,
                AppRoute.AppointmentConfirmation.ConfirmationKey.SpecialityName to specialityName,
                AppRoute.AppointmentConfirmation.ConfirmationKey.FacilityId to facilityId,
                AppRoute.AppointmentConfirmation.ConfirmationKey.FacilityName to fName,
                AppRoute.AppointmentConfirmation.ConfirmationKey.SlotId to slot.slotId,
                AppRoute.AppointmentConfirmation.ConfirmationKey.SlotHeaderId to slot.slotHeaderId,
                // The confirmation reads the slot's time as "dd/MM/yyyy HH:mm".
                AppRoute.AppointmentConfirmation.ConfirmationKey.SlotDatetime to slot.zone.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")),
                AppRoute.AppointmentConfirmation.ConfirmationKey.PhysicianImage to physicianImage,
            ),
        )
    }
}
