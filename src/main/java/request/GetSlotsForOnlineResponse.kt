package request

import app.model4.Slot

/** A physician's free online (teleconsultation) slots, as the booking screen receives them. */
class GetSlotsForOnlineResponse(val slots: List<Slot>)
