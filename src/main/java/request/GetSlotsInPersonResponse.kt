package request

import app.model4.Slot

/** A physician's free in-person slots at a facility, as the booking screen receives them. */
class GetSlotsInPersonResponse(val slots: List<Slot>)
