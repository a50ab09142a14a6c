package app.validation

import app.data.CopayHelpers
import app.model.Appointment2

/** Whether the appointment's co-payment is still to be paid (a positive amount, pending). */
fun Appointment2.hasPendingCopay(): Boolean = CopayHelpers.hasPendingCopay(this)
