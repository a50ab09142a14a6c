package appointment

/**
 * What the validation screen hands on when the appointment is to be paid: which amount (the
 * co-payment or the full fee), under the name the screen's callback uses.
 */
typealias AppointmentSelection = app.data.PaymentType
