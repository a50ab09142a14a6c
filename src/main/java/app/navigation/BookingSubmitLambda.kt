package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl
import app.model4.Slot

/**
 * Slot pick callback. Speciality id and name are fixed at construction, and the rest arrive per
 * call. All values become query arguments of the confirmation route.
 */
class BookingSubmitLambda(
    private val navigator: NavController,
    private val specialityId: Long,
    private val specialityName: String,
) : Function8<Slot, Long, String, String, Boolean, Long, String, String, Unit> {
    /**
     * Parameter order must match the Function8 type. Callers pass eight positional values, so
     * swapping two strings or two longs still compiles.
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
        navigator.navigate(
            buildQueryUrl(
                Route.AppointmentConfirmation,
                Route.AppointmentConfirmation.Param.ConfirmationPhysicianNameKey to physicianName,
                Route.AppointmentConfirmation.Param.ConfirmationPhysicianDisplayNameKey to physicianDisplayName,
                Route.AppointmentConfirmation.Param.ConfirmationPhysicianIdKey to physicianId,
                Route.AppointmentConfirmation.Param.ConfirmationFlagKey to flag,
                Route.AppointmentConfirmation.Param.ConfirmationSpecialityIdKey to specialityId,
                Route.AppointmentConfirmation.Param.ConfirmationSpecialityNameKey to specialityName,
                Route.AppointmentConfirmation.Param.ConfirmationFacilityIdKey to facilityId,
                Route.AppointmentConfirmation.Param.ConfirmationFacilityNameKey to fName,
                Route.AppointmentConfirmation.Param.ConfirmationSlotIdKey to slot.slotId,
                Route.AppointmentConfirmation.Param.ConfirmationSlotHeaderIdKey to slot.slotHeaderId,
                Route.AppointmentConfirmation.Param.ConfirmationSlotDatetimeKey to slot.slotDatetime,
                Route.AppointmentConfirmation.Param.ConfirmationPhysicianImageKey to physicianImage,
            ),
        )
    }
}
